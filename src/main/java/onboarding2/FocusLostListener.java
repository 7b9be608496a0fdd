/*
 * On focus loss, hides the keyboard, normalizes the typed identification and publishes whether it
 * matches a document pattern to the view model's show-validation flag. Gaining focus does nothing.
 */
package onboarding2;

import android.view.View;
import app.ui.fragment.FragmentExtensionsKt;
import com.rentevia.mobileui.ui.onboarding.registration.OnBoardingFragment;
import databinding.OnBoardingBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FocusLostListener implements View.OnFocusChangeListener {
    public final OnBoardingFragment fragment;

    public FocusLostListener(OnBoardingFragment onBoardingFragment) {
        this.fragment = onBoardingFragment;
    }

    public final void onFocusChange(View view, boolean z) {
        int i = OnBoardingFragment.DEFAULT_INDEX;
        OnBoardingFragment onBoardingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(onBoardingFragment, "this$0");
        if (!z) {
            FragmentExtensionsKt.hideKeyboard(onBoardingFragment);
            OnBoardingViewModel viewModel = onBoardingFragment.getViewModel();
            OnBoardingBinding onBoardingBinding = onBoardingFragment.binding;
            if (onBoardingBinding != null) {
                // The text goes through prepareIdentification first, so input such as " x1234567l
                // " is judged as "X1234567L" and passes.
                viewModel.showValidationMutable.setValue(Boolean.valueOf(viewModel.isValidDocument(viewModel.prepareIdentification(String.valueOf(onBoardingBinding.identificationInput.getText())))));
                return;
            }
            // A null binding throws UninitializedPropertyAccessException here, so the throw null
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
