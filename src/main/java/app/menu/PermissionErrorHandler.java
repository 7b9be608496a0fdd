package app.menu;

import functions.Function1;
import internal.Intrinsics;
import internal.Lambda;
import kotlin.Unit;

/**
 * Error path of the profile lookup: shows SOMETHING_WENT_WRONG, then passes the captured flag to
 * updateNotificationSetting.
 */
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
        Intrinsics.f(it, "it");
        MenuViewModel viewModel = this.viewModel;
        // The throwable's content is not inspected.
        viewModel.itemState.j(NotificationState.SOMETHING_WENT_WRONG);
        MenuViewModel.updateNotificationSetting(viewModel, this.enabled);
        return Unit.INSTANCE;
    }
}
