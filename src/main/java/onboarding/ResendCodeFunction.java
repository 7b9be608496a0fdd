package onboarding;

import app.analytics.AnalyticsEvent;

import api.model.RegisterStepRequest;

import yc.l_2;

import zc.j_2;
import zc.k_2;

public final class ResendCodeFunction extends k_2 implements l_2 {
    public final RegisterStepRequest registerRequest;
    public final String email;
    public final OnBoardingViewModel viewModel;

    public ResendCodeFunction(RegisterStepRequest registerStepRequest, String str, OnBoardingViewModel onBoardingViewModel) {
        super(1);
        this.registerRequest = registerStepRequest;
        this.email = str;
        this.viewModel = onBoardingViewModel;
    }

    @Override
    public final Object i(Object o) {
        // The email is stored on the request before the event is tracked and the loading flag is
        // updated.
        this.registerRequest.data.setEmail(this.email);
        OnBoardingViewModel onBoardingViewModel = this.viewModel;
        // The event choice reads isLoading, so it must stay before the next line, which passes
        // TRUE to isLoading.
        onBoardingViewModel.trackEvent(j_2.a(onBoardingViewModel.isLoading.d(), Boolean.TRUE) ? AnalyticsEvent.VerificationEmailResentResendLink.INSTANCE : AnalyticsEvent.VerificationEmailSentResendLink.INSTANCE);
        onBoardingViewModel.isLoading.j(Boolean.TRUE);
        return oc.j_2.a;
    }
}
