/*
 * Error callback that logs a throwable's message to logcat under the view model's tag with "-
 * getDeviceId" appended; a throwable without a message logs nothing.
 */
package app.home;

import android.util.Log;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LogDeviceIdError extends Lambda implements Function1 {
    public final HomeViewModel viewModel;
    public LogDeviceIdError(HomeViewModel homeViewModel) {
        super(1);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unlike LogRequestError, this expects a non-null throwable; null here throws a
        // NullPointerException.
        String message = ((Throwable) obj).getMessage();
        if (message != null) {
            Log.e(this.viewModel.tag + "- getDeviceId", message);
        }
        return Unit.INSTANCE;
    }
}
