/*
 * Shared do-nothing error handler: invoke takes a Throwable, discards it and returns Unit; it
 * holds no state, so the one INSTANCE can be reused.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpErrorHandler extends Lambda implements Function1 {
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
