/*
 * Bound reference to OnBoardingStep2Fragment.showResent, taking a boolean: it hides the loading
 * view, then either highlights the request's e-mail inside the resent title or shows a service
 * error dialog.
 */
package onboarding;

import android.widget.TextView;

import app.analytics.DialogsKt;
import app.analytics.SpannableUtilsKt;

import com.rentevia.mobileui.ui.onboarding.onboardingstep2.OnBoardingStep2Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowResentFunction extends FunctionReferenceImpl implements Function1 {
    public ShowResentFunction(Object obj) {
        super(1, obj, OnBoardingStep2Fragment.class, "showResent", "showResent(Z)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is unboxed directly, so a null value throws NullPointerException.
        boolean resent = (Boolean) o;
        OnBoardingStep2Fragment fragment = (OnBoardingStep2Fragment) this.receiver;
        // 8 is View.GONE, so the loader is removed from layout in both branches.
        fragment.binding.fragmentOnBoardingStep2Loading.setVisibility(8);
        if (resent) {
            TextView title = fragment.binding.fragmentOnBoardingStep2TvMainTitle;
            String email = fragment.registerRequestModel.data.getEmail();
            // A null e-mail is passed as an empty string, so the highlighting helper always gets a
            // string.
            SpannableUtilsKt.setHighlightedText(fragment, title, com.rentevia.apc.R.string.on_boarding_step2_step_resent_title, email == null ? "" : email, 19);
        } else {
            String errorTitle = fragment.getString(com.rentevia.apc.R.string.on_boarding_modal_service_error_title);
            String errorMessage = fragment.getString(com.rentevia.apc.R.string.on_boarding_modal_service_error_message);
            String positiveResponse = fragment.getString(com.rentevia.apc.R.string.on_boarding_modal_service_error_positive_response);
            DialogsKt.showErrorDialog(fragment, errorTitle, errorMessage, positiveResponse, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
