/*
 * Error callback for a notification request: it sets the view model's item state to
 * SOMETHING_WENT_WRONG and then calls updateNotificationSetting with the enabled flag captured at
 * construction.
 */
package app.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NotificationErrorHandler extends Lambda implements Function1 {
    public final MenuViewModel viewModel;
    public final boolean enabled;

    public NotificationErrorHandler(MenuViewModel menuViewModel, boolean enabled) {
        super(1);
        this.viewModel = menuViewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable throwable = (Throwable) value;
        // A null throwable throws here, before the state changes.
        Intrinsics.checkNotNullParameter(throwable, "it");
        MenuViewModel menuViewModel = this.viewModel;
        menuViewModel.itemState.setValue(NotificationState.SOMETHING_WENT_WRONG);
        MenuViewModel.updateNotificationSetting(menuViewModel, this.enabled);
        return Unit.INSTANCE;
    }
}
