/*
 * Error callback for the access token request: it logs the throwable's message when there is one,
 * then raises the view model's service error flag. A throwable with no message skips the log but
 * still raises the flag.
 */
package onboarding2;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler extends Lambda implements Function1 {
    public final OnBoardingViewModel viewModel;

    public ErrorHandler(OnBoardingViewModel onBoardingViewModel) {
        super(1);
        this.viewModel = onBoardingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = ((Throwable) obj).getMessage();
        if (message != null) {
            Log.e("getAccessTokenUseCase- token", message);
        }
        this.viewModel.serviceErrorMutable.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
