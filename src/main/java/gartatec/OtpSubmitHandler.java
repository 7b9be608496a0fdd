/*
 * Success side of resendCode's subscription, paired with OtpErrorReporter for failures; both act
 * on the view model that built them.
 */
package gartatec;

import api.model.RegisterModel;
import api.model.RegisterStepRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Success handler that does not read its RegisterModel. It writes the stored e-mail back into the
 * request and turns loading on.
 */
public final class OtpSubmitHandler extends Lambda implements Function1 {
    public final OnBoardingStep2SmsViewModel viewModel;
    /**
     * E-mail read from the stored request when the resend started.
     */
    public final String email;

    public OtpSubmitHandler(OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel, String str) {
        super(1);
        this.viewModel = onBoardingStep2SmsViewModel;
        this.email = str;
    }

    @Override
    public final Object invoke(Object o) {
        RegisterModel registerModel = (RegisterModel) o;
        OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel = this.viewModel;
        RegisterStepRequest registerRequest = onBoardingStep2SmsViewModel.registerRequest;
        // A null stored request throws NullPointerException here, and loading is then not set.
        Intrinsics.checkNotNull(registerRequest);
        registerRequest.data.setEmail(this.email);
        // LoadingResetHandler is the one that sets this same field to false.
        onBoardingStep2SmsViewModel.mutableLoading.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
