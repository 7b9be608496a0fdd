/*
 * Success callback for a notification toggle request: apart from a null check it ignores the
 * returned model, sets the item state from the captured enabled flag, and stores the preference
 * through setPermissionEnabled.
 */
package app.menu;

import androidx.lifecycle.MutableLiveData;

import api.model.PushNotificationsModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NotificationToggleHandler extends Lambda implements Function1 {
    public final MenuViewModel viewModel;
    public final boolean enabled;

    public NotificationToggleHandler(MenuViewModel menuViewModel, boolean enabled) {
        super(1);
        this.viewModel = menuViewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object value) {
        PushNotificationsModel pushData = (PushNotificationsModel) value;
        Intrinsics.checkNotNullParameter(pushData, "it");
        MenuViewModel menuViewModel = this.viewModel;
        MutableLiveData<NotificationState> liveData = menuViewModel.itemState;
        boolean enabled = this.enabled;
        // For example, enabled true gives NOTIFICATION_ACTIVATED and false gives
        // NOTIFICATION_DEACTIVATED.
        NotificationState state = enabled ? NotificationState.NOTIFICATION_ACTIVATED : NotificationState.NOTIFICATION_DEACTIVATED;
        liveData.setValue(state);
        // The state is set before the preference is stored, and both use the same enabled value.
        menuViewModel.setPermissionEnabled("PREF_SETTING_NOTIFICATIONS", enabled);
        return Unit.INSTANCE;
    }
}
