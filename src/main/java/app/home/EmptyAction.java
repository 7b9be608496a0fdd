package app.home;

import functions.Function0;
import internal.KotlinLambda;
import runtime.Unit;

/**
 * Zero-argument action that does nothing. Use the shared INSTANCE.
 */
public final class EmptyAction extends KotlinLambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
