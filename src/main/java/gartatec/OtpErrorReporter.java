package gartatec;

import android.util.Log;

/**
 * Same behaviour as OtpErrorLogHandler: it logs the message and raises the register error flag.
 */
public final class OtpErrorReporter extends zc.k_2 implements yc.l_2 {
    public final OnBoardingStep2SmsViewModel viewModel;

    public OtpErrorReporter(OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel) {
        super(1);
        this.viewModel = onBoardingStep2SmsViewModel;
    }

    @Override
    public final Object i(Object o) {
        Throwable th = (Throwable) o;
        OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel = this.viewModel;
        // A null message is logged as the text "null".
        Log.e(onBoardingStep2SmsViewModel.tag, String.valueOf(th.getMessage()));
        onBoardingStep2SmsViewModel.mutableRegisterError.j(Boolean.TRUE);
        return oc.j_2.a;
    }
}
