package otpauth;

/**
 * Error handler for the OTP flow. It forwards the throwable to the view model's callback only when
 * one is set.
 */
public final class ErrorCallback extends zc.k_2 implements yc.l_2 {
    public final RegisterOtpViewModel viewModel;

    public ErrorCallback(RegisterOtpViewModel registerOtpViewModel) {
        super(1);
        this.viewModel = registerOtpViewModel;
    }

    @Override
    public final Object i(Object o) {
        Throwable it = (Throwable) o;
        zc.j_2.f(it, "it");
        RegisterOtpViewModel registerOtpViewModel = this.viewModel;
        OtpCallback otpCallback = registerOtpViewModel.callback;
        if (otpCallback != null) {
            otpCallback.onError(it);
        }
        // lastError is cleared even when no callback is registered.
        registerOtpViewModel.lastError = null;
        return oc.j_2.a;
    }
}
