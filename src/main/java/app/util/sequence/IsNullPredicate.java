/*
 * A one-argument function that returns Boolean true exactly when its argument is null. The shared
 * INSTANCE is usable everywhere since the function holds no state, and super(1) declares its
 * arity.
 */
package app.util.sequence;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IsNullPredicate extends Lambda implements Function1 {

    public static final IsNullPredicate INSTANCE = new IsNullPredicate();

    public IsNullPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj == null;
    }
}
