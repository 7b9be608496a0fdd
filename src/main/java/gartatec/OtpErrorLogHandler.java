/*
 * Error callback for code validation: it logs the failure's message under the view model's tag and
 * raises registerError with true.
 */
package gartatec;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class OtpErrorLogHandler extends Lambda implements Function1 {
    public final OnBoardingStep2SmsViewModel viewModel;

    public OtpErrorLogHandler(OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel) {
        super(1);
        this.viewModel = onBoardingStep2SmsViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable th = (Throwable) o;
        OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel = this.viewModel;
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.e(onBoardingStep2SmsViewModel.tag, String.valueOf(th.getMessage()));
        onBoardingStep2SmsViewModel.mutableRegisterError.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
