/*
 * An error callback bound to one SplashViewModel: whatever Throwable it receives, it posts
 * LOGIN_FROM_SPLASH with no payload, so a failed lookup sends the user to login.
 */
package splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import router.NavigationEvent;

public final class LoginFromSplashOnError extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final SplashViewModel viewModel;

    public LoginFromSplashOnError(SplashViewModel splashViewModel) {
        super(1);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Unit invoke(Throwable error) {
        this.viewModel.postEvent(NavigationEvent.LOGIN_FROM_SPLASH, null);
        return Unit.INSTANCE;
    }
}
