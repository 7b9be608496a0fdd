/*
 * Function reference bound to the fragment's showError, callable as a one-argument function. It
 * hides the progress bar and opens a service error dialog built from three string resources:
 * title, message and positive button text.
 */
package onboarding.step1;

import android.widget.ProgressBar;

import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.onboarding.onboardingstep1.OnBoardingStep1Fragment;

import app.analytics.DialogsKt;
import app.sync.FragmentOnBoardingStep1Binding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ShowErrorAction extends FunctionReferenceImpl implements Function1 {
    public ShowErrorAction(Object obj) {
        // The receiver passed here is the fragment that invoke later casts and acts on. The name
        // and signature strings describe the referenced method.
        super(1, obj, OnBoardingStep1Fragment.class, "showError", "showError(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        OnBoardingStep1Fragment fragment = (OnBoardingStep1Fragment) this.receiver;
        int defaultStep = OnBoardingStep1Fragment.DEFAULT_STEP;
        FragmentOnBoardingStep1Binding binding = fragment.binding;
        if (binding != null) {
            ((ProgressBar) binding.progressBar).setVisibility(8);
            String string = fragment.getString(R.string.on_boarding_modal_service_error_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.on_bo…odal_service_error_title)");
            String string2 = fragment.getString(R.string.on_boarding_modal_service_error_message);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.on_bo…al_service_error_message)");
            String string3 = fragment.getString(R.string.on_boarding_modal_service_error_positive_response);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.on_bo…_error_positive_response)");
            DialogsKt.showErrorDialog(fragment, string, string2, string3, null);
            return Unit.INSTANCE;
        }
        // A null binding means the view is not set up, so this throws instead of showing a dialog.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
