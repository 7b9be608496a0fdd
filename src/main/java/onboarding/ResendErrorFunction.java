/*
 * Failure callback for OnBoardingViewModel.register: ignores the error value and sets isLoading to
 * false, so the next success reports the sent event again.
 */
package onboarding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ResendErrorFunction extends Lambda implements Function1 {
    public final OnBoardingViewModel viewModel;

    public ResendErrorFunction(OnBoardingViewModel onBoardingViewModel) {
        super(1);
        this.viewModel = onBoardingViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        this.viewModel.isLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
