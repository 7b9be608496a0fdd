/*
 * Success callback for OnBoardingViewModel.register: writes the e-mail captured at send time back
 * into the request, logs an analytics event and sets isLoading to true.
 */
package onboarding;

import app.analytics.AnalyticsEvent;

import api.model.RegisterStepRequest;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResendCodeFunction extends Lambda implements Function1 {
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
    public final Object invoke(Object o) {
        this.registerRequest.data.setEmail(this.email);
        OnBoardingViewModel onBoardingViewModel = this.viewModel;
        // A null or false isLoading, as before any success, picks the sent event; once a success
        // has set it true, later ones pick the resent event.
        onBoardingViewModel.sendAnalyticEvent(Intrinsics.areEqual(onBoardingViewModel.isLoading.getValue(), Boolean.TRUE) ? AnalyticsEvent.VerificationEmailResentResendLink.INSTANCE : AnalyticsEvent.VerificationEmailSentResendLink.INSTANCE);
        onBoardingViewModel.isLoading.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
