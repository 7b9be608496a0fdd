package databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The registration start screen's binding (fragment_onboarding_registration) as the onboarding2
 * handlers see it: the document field and the loading view. FragmentOnboardingRegistrationBinding
 * is the same layout with all of its views.
 */
public class OnBoardingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextInputEditText identificationInput;
    public final ProgressBar loadingView;

    public OnBoardingBinding(ConstraintLayout rootView, TextInputEditText identificationInput, ProgressBar loadingView) {
        this.rootView = rootView;
        this.identificationInput = identificationInput;
        this.loadingView = loadingView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
