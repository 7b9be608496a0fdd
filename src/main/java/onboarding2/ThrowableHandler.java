package onboarding2;

public final class ThrowableHandler extends zc.k_2 implements yc.l_2 {
    public final OnBoardingViewModel viewModel;

    public ThrowableHandler(OnBoardingViewModel onBoardingViewModel) {
        super(1);
        this.viewModel = onBoardingViewModel;
    }

    @Override
    public final Object i(Object obj) {
        // The throwable is ignored, and only the service error flag is raised.
        this.viewModel.serviceErrorMutable.j(Boolean.TRUE);
        return oc.j_2.a;
    }
}
