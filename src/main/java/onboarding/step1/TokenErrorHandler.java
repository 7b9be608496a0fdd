/*
 * Error callback of the access token fetch started in startVerification. It logs the failure
 * message under the view model's tag and sets errorEvent to true, so no register request is sent.
 */
package onboarding.step1;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TokenErrorHandler extends Lambda implements Function1 {
    public final OnBoardingViewModel viewModel;

    public TokenErrorHandler(OnBoardingViewModel onBoardingViewModel) {
        super(1);
        this.viewModel = onBoardingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        OnBoardingViewModel onBoardingViewModel = this.viewModel;
        String str = onBoardingViewModel.logTag2;
        Log.e(str, String.valueOf(it.getMessage()));
        onBoardingViewModel.errorEvent.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
