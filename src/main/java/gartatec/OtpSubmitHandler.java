package gartatec;

import api.model.RegisterModel;
import api.model.RegisterStepRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Success handler that does not read its RegisterModel. It writes the entered code into the stored
 * request and turns loading on.
 */
public final class OtpSubmitHandler extends Lambda implements Function1 {
    public final OnBoardingStep2SmsViewModel viewModel;
    public final String code;

    public OtpSubmitHandler(OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel, String str) {
        super(1);
        this.viewModel = onBoardingStep2SmsViewModel;
        this.code = str;
    }

    @Override
    public final Object invoke(Object o) {
        RegisterModel registerModel = (RegisterModel) o;
        OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel = this.viewModel;
        RegisterStepRequest registerRequest = onBoardingStep2SmsViewModel.registerRequest;
        // registerRequest is dereferenced next, so it must already be set.
        Intrinsics.checkNotNull(registerRequest);
        registerRequest.data.setEmail(this.code);
        onBoardingStep2SmsViewModel.mutableLoading.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
