/*
 * Bound reference to the fragment's showNonRegistrableDialog, run with a Boolean. It calls
 * hideLoading, loads the non-registrable title, message and button text from string resources, and
 * shows them through showErrorDialog, passing null as the final argument.
 */
package onboarding2;

import app.analytics.DialogsKt;
import com.rentevia.mobileui.ui.onboarding.registration.OnBoardingFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowNonRegistrableDialogFunction extends FunctionReferenceImpl implements Function1 {
    public ShowNonRegistrableDialogFunction(Object obj) {
        super(1, obj, OnBoardingFragment.class, "showNonRegistrableDialog", "showNonRegistrableDialog(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.receiver;
        int i = OnBoardingFragment.DEFAULT_INDEX;
        // Loading is ended first, before any text is read.
        onBoardingFragment.hideLoading();
        String string = onBoardingFragment.getString(com.rentevia.apc.R.string.on_boarding_modal_no_registrable_title);
        // Each resource lookup is checked non-null before the dialog helper receives it.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.on_bo…dal_no_registrable_title)");
        String string2 = onBoardingFragment.getString(com.rentevia.apc.R.string.on_boarding_modal_no_registrable_message);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.on_bo…l_no_registrable_message)");
        String string3 = onBoardingFragment.getString(com.rentevia.apc.R.string.on_boarding_modal_no_registrable_positive_response);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.on_bo…trable_positive_response)");
        DialogsKt.showErrorDialog(onBoardingFragment, string, string2, string3, null);
        return Unit.INSTANCE;
    }
}
