package app.settings;

import callbacks.Callback;
import runtime.KotlinLambda;
import stdlib.Unit;

/**
 * Shared stateless instance used as the save completion callback. It ignores the Throwable it
 * receives.
 */
public final class NoOpCompletionHandler extends KotlinLambda implements Callback {
    public static final NoOpCompletionHandler INSTANCE = new NoOpCompletionHandler();

    public NoOpCompletionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable)value;
        return Unit.INSTANCE;
    }
}
