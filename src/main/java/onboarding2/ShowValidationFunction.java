package onboarding2;

import com.rentevia.mobileui.ui.onboarding.registration.OnBoardingFragment;

public final class ShowValidationFunction extends zc.i_2 implements yc.l_2 {
    public ShowValidationFunction(Object obj) {
        super(1, obj, OnBoardingFragment.class, "showValidation", "showValidation(Z)V");
    }

    @Override
    public final Object i(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.e;
        int i = OnBoardingFragment.DEFAULT_INDEX;
        onBoardingFragment.getClass();
        // The flag is inverted: a valid document clears the error and an invalid one shows it.
        onBoardingFragment.setIdentificationError(!booleanValue);
        return oc.j_2.a;
    }
}
