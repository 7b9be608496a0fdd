package gartatec;

/**
 * Error handler for the registration call. It ignores the throwable and only switches loading off.
 */
public final class LoadingResetHandler extends zc.k_2 implements yc.l_2 {
    public final OnBoardingStep2SmsViewModel viewModel;

    public LoadingResetHandler(OnBoardingStep2SmsViewModel onBoardingStep2SmsViewModel) {
        super(1);
        this.viewModel = onBoardingStep2SmsViewModel;
    }

    @Override
    public final Object i(Object o) {
        Throwable th = (Throwable) o;
        this.viewModel.mutableLoading.j(Boolean.FALSE);
        return oc.j_2.a;
    }
}
