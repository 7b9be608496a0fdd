package onboarding2;

import android.util.Log;

public final class ErrorHandler extends zc.k_2 implements yc.l_2 {
    public final OnBoardingViewModel viewModel;

    public ErrorHandler(OnBoardingViewModel onBoardingViewModel) {
        super(1);
        this.viewModel = onBoardingViewModel;
    }

    @Override
    public final Object i(Object obj) {
        String message = ((Throwable) obj).getMessage();
        // A null message is not logged, but serviceError is set to true either way.
        if (message != null) {
            Log.e("getAccessTokenUseCase- token", message);
        }
        this.viewModel.serviceErrorMutable.j(Boolean.TRUE);
        return oc.j_2.a;
    }
}
