package app.home;

import functions.Callback;
import internal.KotlinLambda;
import runtime.Unit;

/**
 * Error callback that drops the throwable. It holds no state, so the single INSTANCE is shared.
 */
public final class NoOpErrorHandler extends KotlinLambda implements Callback {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    public NoOpErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
