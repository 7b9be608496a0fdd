/*
 * Function reference bound to the fragment's showWrongDataError, callable with one Boolean
 * argument. It hides the progress bar and shows a simple message dialog titled with the wrong-data
 * error string, using the fragment's context.
 */
package onboarding.step1;

import android.content.Context;
import android.widget.ProgressBar;

import com.rentevia.apc.R;
import com.rentevia.mobileui.ui.onboarding.onboardingstep1.OnBoardingStep1Fragment;

import app.analytics.DialogsKt;
import app.sync.FragmentOnBoardingStep1Binding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ShowWrongDataErrorAction extends FunctionReferenceImpl implements Function1 {
    public ShowWrongDataErrorAction(Object obj) {
        super(1, obj, OnBoardingStep1Fragment.class, "showWrongDataError", "showWrongDataError(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        OnBoardingStep1Fragment fragment = (OnBoardingStep1Fragment) this.receiver;
        int defaultStep = OnBoardingStep1Fragment.DEFAULT_STEP;
        FragmentOnBoardingStep1Binding binding = fragment.binding;
        if (binding != null) {
            ((ProgressBar) binding.progressBar).setVisibility(8);
            // requireContext throws if the fragment is not attached, so the dialog is never
            // created without a context.
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String string = fragment.getString(R.string.on_boarding_modal_service_error_wrong_data_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.on_bo…e_error_wrong_data_title)");
            DialogsKt.showMessageDialog(requireContext, string);
            return Unit.INSTANCE;
        }
        // Reached only when binding is null; it throws before any dialog is shown.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
