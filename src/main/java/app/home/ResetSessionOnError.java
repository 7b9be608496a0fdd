/*
 * Error handler that discards the Throwable and calls resetSession on the view model's
 * homeNavigator, so every error passed to it resets the session.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetSessionOnError extends Lambda implements Function1 {
    public final HomeViewModel presenter;

    public ResetSessionOnError(HomeViewModel homeViewModel) {
        super(1);
        this.presenter = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.presenter.homeNavigator.resetSession();
        return Unit.INSTANCE;
    }
}
