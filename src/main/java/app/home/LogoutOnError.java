package app.home;

import functions.Callback;
import internal.KotlinLambda;
import runtime.Unit;

/**
 * On any error, without inspecting it, asks the home navigator to log out.
 */
public final class LogoutOnError extends KotlinLambda implements Callback {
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
