/*
 * Error callback that hands a failure to the view model's OtpCallback, if one is set, and then
 * clears the view model's lastError.
 */
package otpauth;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ErrorCallback extends Lambda implements Function1 {
    public final RegisterOtpViewModel viewModel;

    public ErrorCallback(RegisterOtpViewModel registerOtpViewModel) {
        super(1);
        this.viewModel = registerOtpViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable it = (Throwable) o;
        // A null Throwable throws here, before the callback is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        RegisterOtpViewModel registerOtpViewModel = this.viewModel;
        OtpCallback otpCallback = registerOtpViewModel.callback;
        if (otpCallback != null) {
            otpCallback.onError(it);
        }
        // Cleared even when no callback is set.
        registerOtpViewModel.lastError = null;
        return Unit.INSTANCE;
    }
}
