package gartatec;

import android.util.Log;

/**
 * Logs the error message under the view model's tag and raises the register error flag.
 */
public final class OtpErrorLogHandler extends zc.k_2 implements yc.l_2 {
    public final OnBoardingStep2SmsViewModel viewModel;

    public OtpErrorLogHandler(OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel) {
        super(1);
        this.viewModel = onBoardingStep2SmsViewModel;
    }

    @Override
    public final Object i(Object o) {
        Throwable th = (Throwable) o;
        OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel = this.viewModel;
        // String.valueOf makes a null message log as the text "null" instead of passing null.
        Log.e(onBoardingStep2SmsViewModel.tag, String.valueOf(th.getMessage()));
        onBoardingStep2SmsViewModel.mutableRegisterError.j(Boolean.TRUE);
        return oc.j_2.a;
    }
}
