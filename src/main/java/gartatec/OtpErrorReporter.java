/*
 * Error callback for a code resend, with the same effect as the validation error handler: the
 * failure message is logged under the view model's tag and registerError is set to true.
 */
package gartatec;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class OtpErrorReporter extends Lambda implements Function1 {
    public final OnBoardingStep2SmsViewModel viewModel;

    public OtpErrorReporter(OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel) {
        super(1);
        this.viewModel = onBoardingStep2SmsViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable th = (Throwable) o;
        OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel = this.viewModel;
        // A Throwable without a message is logged as "null".
        Log.e(onBoardingStep2SmsViewModel.tag, String.valueOf(th.getMessage()));
        onBoardingStep2SmsViewModel.mutableRegisterError.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
