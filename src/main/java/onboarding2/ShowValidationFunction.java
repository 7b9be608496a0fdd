/*
 * Bound reference to the fragment's showValidation. It passes the negated value to
 * setIdentificationError, so true clears the identification error and false shows it.
 */
package onboarding2;

import com.rentevia.mobileui.ui.onboarding.registration.OnBoardingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowValidationFunction extends FunctionReferenceImpl implements Function1 {
    public ShowValidationFunction(Object obj) {
        super(1, obj, OnBoardingFragment.class, "showValidation", "showValidation(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws if the Boolean is null.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.receiver;
        int i = OnBoardingFragment.DEFAULT_INDEX;
        onBoardingFragment.getClass();
        onBoardingFragment.setIdentificationError(!booleanValue);
        return Unit.INSTANCE;
    }
}
