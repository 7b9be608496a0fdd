package app.menu;

import functions.Function1;
import internal.Intrinsics;
import internal.Lambda;
import kotlin.Unit;

/**
 * On failure shows SOMETHING_WENT_WRONG, then hands the flag captured at construction to
 * updateNotificationSetting. The throwable itself is not inspected.
 */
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
        Intrinsics.f(throwable, "it");
        MenuViewModel menuViewModel = this.viewModel;
        menuViewModel.itemState.j(NotificationState.SOMETHING_WENT_WRONG);
        MenuViewModel.updateNotificationSetting(menuViewModel, this.enabled);
        return Unit.INSTANCE;
    }
}
