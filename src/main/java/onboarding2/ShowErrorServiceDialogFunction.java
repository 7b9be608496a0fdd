package onboarding2;

import app.analytics.DialogsKt;
import com.rentevia.mobileui.ui.onboarding.registration.OnBoardingFragment;

public final class ShowErrorServiceDialogFunction extends zc.i_2 implements yc.l_2 {
    public ShowErrorServiceDialogFunction(Object obj) {
        super(1, obj, OnBoardingFragment.class, "showErrorServiceDialog", "showErrorServiceDialog(Z)V");
    }

    @Override
    public final Object i(Object obj) {
        ((Boolean) obj).booleanValue();
        OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.e;
        int i = OnBoardingFragment.DEFAULT_INDEX;
        // The Boolean argument is ignored. Any emission hides the loading view and then shows the
        // service error dialog with its title, message and positive-button text.
        onBoardingFragment.hideLoading();
        String string = onBoardingFragment.getString(com.rentevia.apc.R.string.on_boarding_modal_service_error_title);
        zc.j_2.e(string, "getString(R.string.on_bo…odal_service_error_title)");
        String string2 = onBoardingFragment.getString(com.rentevia.apc.R.string.on_boarding_modal_service_error_message);
        zc.j_2.e(string2, "getString(R.string.on_bo…al_service_error_message)");
        String string3 = onBoardingFragment.getString(com.rentevia.apc.R.string.on_boarding_modal_service_error_positive_response);
        zc.j_2.e(string3, "getString(R.string.on_bo…_error_positive_response)");
        DialogsKt.showErrorDialog(onBoardingFragment, string, string2, string3, null);
        return oc.j_2.a;
    }
}
