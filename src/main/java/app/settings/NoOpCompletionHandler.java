/*
 * Ignores the Throwable it receives and returns Unit; savePreference passes INSTANCE as the error
 * consumer, so failed saves end here without effect.
 */
package app.settings;

import callbacks.Callback;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpCompletionHandler extends Lambda implements Callback {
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
