/*
 * Error callback that logs the throwable's message at error level under the view model's own tag;
 * a null throwable, or one without a message, logs nothing.
 */
package app.home;

import android.util.Log;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LogRequestError extends Lambda implements Function1 {
    public final HomeViewModel viewModel;
    public LogRequestError(HomeViewModel homeViewModel) {
        super(1);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            String message = th.getMessage();
            if (message != null) {
                // The tag is read from the view model on each call.
                Log.e(this.viewModel.tag, message);
            }
        }
        return Unit.INSTANCE;
    }
}
