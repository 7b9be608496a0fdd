package app.util.sequence;

import fn.Callback;

import runtime.KotlinLambda;

/**
 * Returns true only for null. Share INSTANCE instead of creating new instances.
 */
public final class IsNullPredicate extends KotlinLambda implements Callback {

    public static final IsNullPredicate INSTANCE = new IsNullPredicate();

    public IsNullPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj == null;
    }
}
