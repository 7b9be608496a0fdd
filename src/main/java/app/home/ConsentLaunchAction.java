package app.home;

import app.eventloop.CoroutineLauncher;
import functions.Callback;
import internal.KotlinLambda;
import lifecycle.ViewModelScopeProvider;
import runtime.Unit;

/**
 * Receives the stored consent value and launches PermissionsOutsideAppContinuation in the view
 * model scope.
 */
public final class ConsentLaunchAction extends KotlinLambda implements Callback {
    public final HomeViewModel presenter;

    public ConsentLaunchAction(HomeViewModel homeViewModel) {
        super(1);
        this.presenter = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        HomeViewModel homeViewModel = this.presenter;
        // The received value becomes the flag of DeviceIdCheckAction, which only acts when that
        // flag is true.
        DeviceIdCheckAction deviceIdCheckAction = new DeviceIdCheckAction(homeViewModel, booleanValue);
        homeViewModel.getClass();
        CoroutineLauncher.launch(ViewModelScopeProvider.getViewModelScope(homeViewModel), new PermissionsOutsideAppContinuation(homeViewModel, deviceIdCheckAction, null));
        return Unit.INSTANCE;
    }
}
