package gartatec;

import api.model.RegisterModel;
import api.model.RegisterStepRequest;

/**
 * Success handler that does not read its RegisterModel. It writes the entered code into the stored
 * request and turns loading on.
 */
public final class OtpSubmitHandler extends zc.k_2 implements yc.l_2 {
    public final OnBoardingStep2SmsViewModel viewModel;
    public final String code;

    public OtpSubmitHandler(OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel, String str) {
        super(1);
        this.viewModel = onBoardingStep2SmsViewModel;
        this.code = str;
    }

    @Override
    public final Object i(Object o) {
        RegisterModel registerModel = (RegisterModel) o;
        OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel = this.viewModel;
        RegisterStepRequest registerRequest = onBoardingStep2SmsViewModel.registerRequest;
        // registerRequest is dereferenced next, so it must already be set.
        zc.j_2.c(registerRequest);
        registerRequest.data.setEmail(this.code);
        onBoardingStep2SmsViewModel.mutableLoading.j(Boolean.TRUE);
        return oc.j_2.a;
    }
}
