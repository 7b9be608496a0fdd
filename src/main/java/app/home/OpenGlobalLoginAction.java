/*
 * No-argument callback that posts NavigationEvent.GLOBAL_LOGIN through the view model's postEvent,
 * with null as the second argument.
 */
package app.home;

import router.NavigationEvent;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OpenGlobalLoginAction extends Lambda implements Function0 {
    public final HomeViewModel viewModel;
    public OpenGlobalLoginAction(HomeViewModel homeViewModel) {
        super(0);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        NavigationEvent navigationEvent = NavigationEvent.GLOBAL_LOGIN;
        // Each invocation posts a new event, so repeated calls post it repeatedly.
        this.viewModel.postEvent(navigationEvent, null);
        return Unit.INSTANCE;
    }
}
