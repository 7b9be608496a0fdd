/*
 * Error handler that ignores the Throwable itself and logs the user out through the view model's
 * homeNavigator, so every error it receives leads to the same logout.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LogoutOnError extends Lambda implements Function1 {
    public final HomeViewModel presenter;

    public LogoutOnError(HomeViewModel homeViewModel) {
        super(1);
        this.presenter = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.presenter.homeNavigator.logout();
        return Unit.INSTANCE;
    }
}
