/*
 * Error callback used for the profile read that follows a granted notification permission: it sets
 * SOMETHING_WENT_WRONG, then calls updateNotificationSetting with the captured enabled flag.
 */
package app.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PermissionErrorHandler extends Lambda implements Function1 {
    public final MenuViewModel viewModel;
    public final boolean enabled;

    public PermissionErrorHandler(MenuViewModel menuViewModel, boolean enabled) {
        super(1);
        this.viewModel = menuViewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0) {
        Throwable it = (Throwable)p0;
        // A null throwable throws here, before the state changes.
        Intrinsics.checkNotNullParameter(it, "it");
        MenuViewModel viewModel = this.viewModel;
        viewModel.itemState.setValue(NotificationState.SOMETHING_WENT_WRONG);
        MenuViewModel.updateNotificationSetting(viewModel, this.enabled);
        return Unit.INSTANCE;
    }
}
