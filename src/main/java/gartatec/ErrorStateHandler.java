package gartatec;

import com.rentevia.mobileui.ui.onboarding.onboardingstep2.onboardingstep2sms.OnBoardingStep2SMSFragment;

/**
 * Bound to showError. The boolean is read but ignored, so any value opens the service error
 * dialog.
 */
public final class ErrorStateHandler extends zc.i_2 implements yc.l_2 {
    public ErrorStateHandler(Object obj) {
        super(1, obj, OnBoardingStep2SMSFragment.class, "showError", "showError(Z)V");
    }

    @Override
    public final Object i(Object o) {
        ((Boolean) o).booleanValue();
        ((OnBoardingStep2SMSFragment) this.e).showServiceErrorDialog();
        return oc.j_2.a;
    }
}
