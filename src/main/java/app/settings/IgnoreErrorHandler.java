/*
 * Stateless callback that takes a Throwable and returns Unit without acting on it; with nothing
 * per-use to hold, the shared INSTANCE serves every caller.
 */
package app.settings;

import callbacks.Callback;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IgnoreErrorHandler extends Lambda implements Callback {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable)value;
        return Unit.INSTANCE;
    }
}
