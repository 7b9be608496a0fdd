/*
 * Error handler for saving an interaction: it logs the throwable's message at error level under
 * the view model's tag plus " - saveInteractionFailed", and logs nothing when the message is null.
 */
package app.home;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SaveInteractionErrorLogger extends Lambda implements Function1 {
    public final HomeViewModel presenter;

    public SaveInteractionErrorLogger(HomeViewModel homeViewModel) {
        super(1);
        this.presenter = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = ((Throwable) obj).getMessage();
        if (message != null) {
            Log.e(this.presenter.tag + " - saveInteractionFailed", message);
        }
        return Unit.INSTANCE;
    }
}
