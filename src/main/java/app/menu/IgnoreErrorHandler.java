/*
 * Shared no-op error callback: INSTANCE accepts a throwable, drops it and returns Unit, though an
 * argument that is not a Throwable still fails the cast.
 */
package app.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IgnoreErrorHandler extends Lambda implements Function1 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        Throwable it = (Throwable)p0;
        return Unit.INSTANCE;
    }
}
