package com.rentevia.mobileui.ui.onboarding.onboardingstep2.onboardingstep2sms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rentevia.apc.R;
import com.rentevia.mobileui.base.BaseFragment;
import com.rentevia.mobileui.ui.views.onBoarding.OnBoardingCodeInput;

import api.model.RegisterStepRequest;

import app.analytics.DialogsKt;
import app.analytics.SpannableUtilsKt;
import app.auth.login.DispatchClickListener;

import databinding.FragmentOnBoardingStep2SmsBinding;

import gartatec.ErrorStateHandler;
import gartatec.FragmentClickHandler;
import gartatec.OnBoardingStep2SmsViewModel;
import gartatec.ResentStateHandler;
import gartatec.ShowOtpBlockedHandler;
import gartatec.ShowOtpConsumedHandler;
import gartatec.ShowOtpExpiredHandler;
import gartatec.ShowOtpInvalidHandler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import onboarding3.AutoAdvanceWatcher;
import onboarding3.BackspaceKeyListener;

import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelResolutionKt;
import org.koin.core.context.GlobalContext;

import tracking.ClickTracker;

/**
 * Registration step for the SMS code: six code boxes, the check of the typed code against the
 * server, resending the SMS, and the dialogs for each verdict. It receives step 1's SMS request
 * under "ROUTER_DATA".
 */
public final class OnBoardingStep2SMSFragment extends BaseFragment<OnBoardingStep2SmsViewModel> {
    /** Index the shared click listener is given for no particular action. */
    public static final int NONE = 0;
    /** Where the phone number starts in on_boarding_step2_sms_main_title. */
    public static final int PHONE_START = 27;

    public final Lazy viewModelLazy = LazyKt.lazy(() -> ViewModelResolutionKt.getViewModel(GlobalContext.get().getKoin(),
            new ViewModelParameters(Reflection.getOrCreateKotlinClass(OnBoardingStep2SmsViewModel.class), this, null, () -> this, null)));

    public FragmentOnBoardingStep2SmsBinding binding;
    public RegisterStepRequest registerRequestModel;

    @Override
    public final OnBoardingStep2SmsViewModel getViewModel() {
        return (OnBoardingStep2SmsViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerRequestModel = (RegisterStepRequest) requireArguments().getSerializable("ROUTER_DATA");
        Intrinsics.checkNotNull(registerRequestModel);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = FragmentOnBoardingStep2SmsBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        String phone = registerRequestModel.data.getPhoneNumber();
        SpannableUtilsKt.setHighlightedText(this, binding.fragmentOnBoardingStep2SmsTvMainTitle, R.string.on_boarding_step2_sms_main_title, phone == null ? "" : phone, PHONE_START);

        // Each box moves on to the next once it holds a digit and back to the previous one on
        // backspace when empty; the first box is where going back stops.
        OnBoardingCodeInput codeInput = binding.codeInput;
        EditText[] boxes = {codeInput.codeInput1, codeInput.codeInput2, codeInput.codeInput3, codeInput.codeInput4, codeInput.codeInput5, codeInput.codeInput6};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].addTextChangedListener(new AutoAdvanceWatcher(i + 1 < boxes.length ? boxes[i + 1] : null));
            boxes[i].setOnKeyListener(new BackspaceKeyListener(boxes[i], boxes[Math.max(i - 1, 0)], boxes[0]));
        }

        OnBoardingStep2SmsViewModel viewModel = getViewModel();
        // Set on every view, not once in onCreate: a valid code stores step 2's e-mail request in
        // the view model, and back from step 2 returns to this same fragment and view model.
        viewModel.setRegisterRequest(registerRequestModel);
        observeLiveData(viewModel.registerError, new ErrorStateHandler(this));
        observeLiveData(viewModel.expired, new ShowOtpExpiredHandler(this));
        observeLiveData(viewModel.blocked, new ShowOtpBlockedHandler(this));
        observeLiveData(viewModel.consumed, new ShowOtpConsumedHandler(this));
        observeLiveData(viewModel.invalid, new ShowOtpInvalidHandler(this));
        observeLiveData(viewModel.loading, new ResentStateHandler(this));

        binding.btSendVerificationCode.setOnClickListener(v -> {
            ClickTracker.onClickEnter(v);
            try {
                getViewModel().validateCode(binding.codeInput.getInputCodeData());
            } finally {
                ClickTracker.onClickExit();
            }
        });
        binding.btResendCode.setOnClickListener(new DispatchClickListener(4, this));
        binding.btClose.setOnClickListener(new FragmentClickHandler(this, 0));
        binding.btBack.setOnClickListener(new FragmentClickHandler(this, 1));
    }

    /**
     * Shows the loading view and asks for a new SMS; ResentStateHandler hides it again and shows
     * the "resent" title or the service error.
     */
    public static final void resendCode(OnBoardingStep2SMSFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.binding.loadingView.setVisibility(View.VISIBLE);
        fragment.getViewModel().resendCode();
    }

    public final void showServiceErrorDialog() {
        binding.loadingView.setVisibility(View.GONE);
        String title = getString(R.string.on_boarding_modal_service_error_title);
        String message = getString(R.string.on_boarding_modal_service_error_message);
        String ok = getString(R.string.on_boarding_modal_service_error_positive_response);
        DialogsKt.showErrorDialog(this, title, message, ok, null);
    }
}
