/*
 * Shows the first registration screen, where the user types an identification document and can
 * start registration or go to login. onCreateView inflates the layout, checks that the required
 * views exist and builds the view binding. onViewCreated then wires four view-model LiveData
 * streams to handler objects and attaches click, editor-action and focus listeners. Submitting
 * shows the progress bar and hands a prepared value to the view model's identification LiveData.
 * hideLoading and setIdentificationError hide that spinner and toggle the field's error, and they
 * only work once the binding exists.
 */
package com.rentevia.mobileui.ui.onboarding.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.analytics.AnalyticsEvent;

import databinding.FragmentOnboardingRegistrationBinding;

import app.ui.fragment.FragmentExtensionsKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rentevia.apc.R;
import com.rentevia.mobileui.base.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import onboarding2.ClickHandler;
import onboarding2.EditorActionHandler;
import onboarding2.FocusLostListener;
import onboarding2.OnBoardingViewModel;
import onboarding2.ShowErrorServiceDialogFunction;
import onboarding2.ShowNonRegistrableDialogFunction;
import onboarding2.ShowValidationAndContinueFunction;
import onboarding2.ShowValidationFunction;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Fragment inicial de pantalla de registro.
 */
public final class OnBoardingFragment extends BaseFragment<OnBoardingViewModel> {

    /**
     * Index given both to the ClickHandler of the start-register button and to the
     * EditorActionHandler of the field, so the two routes share it; the login button's
     * ClickHandler gets 1 instead.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Resolved on the first getViewModel call, not at construction; ViewModelInitializer receives
     * this fragment both as lifecycle owner and through OwnerProvider.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelInitializer(this, new OwnerProvider(this)));

    /**
     * Null until onCreateView succeeds; submitIdentification, hideLoading and
     * setIdentificationError all dereference it without a null check.
     */
    public FragmentOnboardingRegistrationBinding binding;

    public boolean firstLoad = true;

    @Override
    public final OnBoardingViewModel getViewModel() {
        return (OnBoardingViewModel) viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses getLayoutInflater() rather than the inflater argument and passes no parent, so
        // nothing is attached to a container here.
        View localBinding = getLayoutInflater().inflate(R.layout.fragment_onboarding_registration, null, false);
        // i always holds the id being looked up; when a lookup returns null the nested ifs fall
        // through and i names the missing view in the exception below.
        int i = R.id.on_boarding_fragment_register_bt_go_to_login;
        Button goToLoginButton = ViewBindings.findChildViewById(localBinding, R.id.on_boarding_fragment_register_bt_go_to_login);
        if (goToLoginButton != null) {
            i = R.id.on_boarding_fragment_register_bt_start_register;
            Button startRegisterButton = ViewBindings.findChildViewById(localBinding, R.id.on_boarding_fragment_register_bt_start_register);
            if (startRegisterButton != null) {
                i = R.id.on_boarding_fragment_register_et_identification_document;
                TextInputEditText identificationDocument = ViewBindings.findChildViewById(localBinding, R.id.on_boarding_fragment_register_et_identification_document);
                if (identificationDocument != null) {
                    i = R.id.on_boarding_fragment_register_et_identification_document_layout;
                    TextInputLayout identificationDocumentLayout = ViewBindings.findChildViewById(localBinding, R.id.on_boarding_fragment_register_et_identification_document_layout);
                    if (identificationDocumentLayout != null) {
                        i = R.id.on_boarding_fragment_register_img_santlucia_logo;
                        // The logo and title must exist, though only the root, the two buttons,
                        // the field, its layout and the progress bar go into the binding.
                        ImageView santluciaLogo = ViewBindings.findChildViewById(localBinding, R.id.on_boarding_fragment_register_img_santlucia_logo);
                        if (santluciaLogo != null) {
                            i = R.id.on_boarding_fragment_register_main_title;
                            TextView mainTitle = ViewBindings.findChildViewById(localBinding, R.id.on_boarding_fragment_register_main_title);
                            if (mainTitle != null) {
                                i = R.id.on_boarding_fragment_register_progressBar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(localBinding, R.id.on_boarding_fragment_register_progressBar);
                                if (progressBar != null) {
                                    ConstraintLayout root = (ConstraintLayout) localBinding;
                                    binding = new FragmentOnboardingRegistrationBinding(root,
                                            goToLoginButton, startRegisterButton, identificationDocument, identificationDocumentLayout, progressBar);
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; for example, if the progress bar is absent, i equals
        // the progress-bar id and its resource name goes into the message.
        String resName = localBinding.getResources().getResourceName(i);
        NullPointerException cause = new NullPointerException("Missing required view with ID: ".concat(resName));
        throw cause;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        firstLoad = true;

        observeLiveData(getViewModel().showValidation, new ShowValidationFunction(this));
        observeLiveData(getViewModel().registrable, new ShowValidationAndContinueFunction(this));
        observeLiveData(getViewModel().serviceError, new ShowErrorServiceDialogFunction(this));
        observeLiveData(getViewModel().nonRegistrable, new ShowNonRegistrableDialogFunction(this));


        // The same ClickHandler class serves both buttons and is told apart only by the index it
        // is given, 0 here and 1 for login.
        ClickHandler clickHandler = new ClickHandler(this, DEFAULT_INDEX);
        binding.startRegisterButton.setOnClickListener(clickHandler);

        final EditorActionHandler editorActionHandler = new EditorActionHandler(DEFAULT_INDEX, this);
        binding.identificationDocument.setOnEditorActionListener(editorActionHandler);

        // Reacts to the identification field losing focus, in addition to the keyboard action
        // attached above.
        final FocusLostListener focusListener = new FocusLostListener(this);
        binding.identificationDocument.setOnFocusChangeListener(focusListener);

        ClickHandler clickLoginHandler = new ClickHandler(this, 1);
        binding.goToLoginButton.setOnClickListener(clickLoginHandler);
        // Sent on every onViewCreated, so recreating the view logs the screen-view event again.
        getViewModel().sendAnalyticEvent(new AnalyticsEvent.RegisterStartScreenView());

    }

    /**
     * Static and taking the fragment explicitly, so handler objects can call it with the fragment
     * they hold. The keyboard is hidden and the spinner shown before publishing, and the spinner
     * stays visible until hideLoading runs.
     */
    public static final void submitIdentification(OnBoardingFragment fragment) {
        FragmentExtensionsKt.hideKeyboard(fragment);
        fragment.binding.progressBar.setVisibility(View.VISIBLE);

        OnBoardingViewModel viewModel = fragment.getViewModel();
        // String.valueOf turns a null text into the four characters null instead of throwing, and
        // the result then goes through prepareIdentification.
        String document = String.valueOf(fragment.binding.identificationDocument.getText());
        // Setting this LiveData value is the submit itself; LiveData.setValue must run on the main
        // thread, which holds for listener callbacks.
        viewModel.identification.setValue(viewModel.prepareIdentification(document));
    }

    public final void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * With true, the document error is shown with its text, colour and icon tint, and an analytics
     * event is logged on each such call, even if the error is already visible; with false, the
     * error is only disabled.
     */
    public final void setIdentificationError(boolean isError) {
        if (isError) {
            getViewModel().sendAnalyticEvent(AnalyticsEvent.RegisterDniError.INSTANCE);
            binding.identificationDocumentLayout.setErrorEnabled(true);
            CharSequence error = getResources().getText(R.string.on_boarding_register_identification_document_error);
            binding.identificationDocumentLayout.setError(error);
            // Error text colour and error icon tint use the same colour-state list.
            binding.identificationDocumentLayout.setErrorTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.text_input_layout_error_mode));
            binding.identificationDocumentLayout.setErrorIconTintList(AppCompatResources.getColorStateList(requireContext(), R.color.text_input_layout_error_mode));
        } else {
            binding.identificationDocumentLayout.setErrorEnabled(false);
        }
    }
}
