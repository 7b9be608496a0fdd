/*
 * Kotlin function reference bound to an OnBoardingStep2SMSFragment under the name showError;
 * invoking it with a Boolean opens the fragment's service error dialog.
 */
package gartatec;

import com.rentevia.mobileui.ui.onboarding.onboardingstep2.onboardingstep2sms.OnBoardingStep2SMSFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ErrorStateHandler extends FunctionReferenceImpl implements Function1 {
    public ErrorStateHandler(Object obj) {
        super(1, obj, OnBoardingStep2SMSFragment.class, "showError", "showError(Z)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        ((OnBoardingStep2SMSFragment) this.receiver).showServiceErrorDialog();
        return Unit.INSTANCE;
    }
}
