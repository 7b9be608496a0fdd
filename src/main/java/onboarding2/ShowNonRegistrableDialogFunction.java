package onboarding2;

import app.analytics.DialogsKt;
import com.rentevia.mobileui.ui.onboarding.registration.OnBoardingFragment;

public final class ShowNonRegistrableDialogFunction extends zc.i_2 implements yc.l_2 {
    public ShowNonRegistrableDialogFunction(Object obj) {
        super(1, obj, OnBoardingFragment.class, "showNonRegistrableDialog", "showNonRegistrableDialog(Z)V");
    }

    @Override
    public final Object i(Object obj) {
        ((Boolean) obj).booleanValue();
        OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.e;
        int i = OnBoardingFragment.DEFAULT_INDEX;
        // The Boolean argument is ignored. Any emission hides the loading view and then shows the
        // non-registrable dialog with its title, message and positive-button text.
        onBoardingFragment.hideLoading();
        String string = onBoardingFragment.getString(com.rentevia.apc.R.string.on_boarding_modal_no_registrable_title);
        zc.j_2.e(string, "getString(R.string.on_bo…dal_no_registrable_title)");
        String string2 = onBoardingFragment.getString(com.rentevia.apc.R.string.on_boarding_modal_no_registrable_message);
        zc.j_2.e(string2, "getString(R.string.on_bo…l_no_registrable_message)");
        String string3 = onBoardingFragment.getString(com.rentevia.apc.R.string.on_boarding_modal_no_registrable_positive_response);
        zc.j_2.e(string3, "getString(R.string.on_bo…trable_positive_response)");
        DialogsKt.showErrorDialog(onBoardingFragment, string, string2, string3, null);
        return oc.j_2.a;
    }
}
