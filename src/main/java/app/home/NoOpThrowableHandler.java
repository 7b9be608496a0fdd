package app.home;

import functions.Callback;
import internal.KotlinLambda;
import runtime.Unit;

/**
 * Drops any throwable without logging. It is stateless, so the single INSTANCE can be shared.
 */
public final class NoOpThrowableHandler extends KotlinLambda implements Callback {
    public static final NoOpThrowableHandler INSTANCE = new NoOpThrowableHandler();

    public NoOpThrowableHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
