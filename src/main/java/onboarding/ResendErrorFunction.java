package onboarding;

import oc.j_2;

import yc.l_2;

import zc.k_2;

public final class ResendErrorFunction extends k_2 implements l_2 {
    public final OnBoardingViewModel viewModel;

    public ResendErrorFunction(OnBoardingViewModel onBoardingViewModel) {
        super(1);
        this.viewModel = onBoardingViewModel;
    }

    @Override
    public final Object i(Object o) {
        // The input is ignored; any error passes FALSE to isLoading.
        this.viewModel.isLoading.j(Boolean.FALSE);
        return j_2.a;
    }
}
