/*
 * The constructor takes views that were already found and does no lookup or null check of its own,
 * so whoever builds the binding decides which views it wraps.
 */
package databinding;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of fragment_onboarding_registration, written by hand from the layout. The document
 * field and the progress bar are also reachable as OnBoardingBinding's identificationInput and
 * loadingView.
 */
public final class FragmentOnboardingRegistrationBinding extends OnBoardingBinding {
    public final Button goToLoginButton;
    public final Button startRegisterButton;
    public final TextInputEditText identificationDocument;
    public final TextInputLayout identificationDocumentLayout;
    public final ProgressBar progressBar;

    public FragmentOnboardingRegistrationBinding(ConstraintLayout rootView, Button goToLoginButton, Button startRegisterButton,
                                                 TextInputEditText identificationDocument, TextInputLayout identificationDocumentLayout,
                                                 ProgressBar progressBar) {
        // The base class receives the same document field and progress bar objects that are stored
        // below. So identificationInput and identificationDocument are always one view, and so are
        // loadingView and progressBar. getRoot comes from the base class.
        super(rootView, identificationDocument, progressBar);
        this.goToLoginButton = goToLoginButton;
        this.startRegisterButton = startRegisterButton;
        this.identificationDocument = identificationDocument;
        this.identificationDocumentLayout = identificationDocumentLayout;
        this.progressBar = progressBar;
    }
}
