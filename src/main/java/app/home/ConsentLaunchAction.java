/*
 * Takes the boolean consent preference and starts the next step of the consent flow: it wraps the
 * value in a DeviceIdCheckAction and launches, in the view model's coroutine scope, a
 * PermissionsOutsideAppContinuation that is given that action.
 */
package app.home;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;

public final class ConsentLaunchAction extends Lambda implements Function1 {
    public final HomeViewModel presenter;

    public ConsentLaunchAction(HomeViewModel homeViewModel) {
        super(1);
        this.presenter = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Expects a non-null Boolean, which BooleanValueMapper guarantees by mapping missing
        // values to false.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        HomeViewModel homeViewModel = this.presenter;
        DeviceIdCheckAction deviceIdCheckAction = new DeviceIdCheckAction(homeViewModel, booleanValue);
        homeViewModel.getClass();
        // The coroutine is tied to the view model scope, so it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionsOutsideAppContinuation(homeViewModel, deviceIdCheckAction, null));
        return Unit.INSTANCE;
    }
}
