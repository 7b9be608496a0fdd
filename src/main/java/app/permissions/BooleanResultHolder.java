/*
 * Adds to FragmentHolder a one-argument Kotlin function, handler, that casts its argument to
 * Boolean and returns Unit.INSTANCE for both true and false; a null or non-Boolean argument throws
 * before anything is returned.
 */
package app.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanResultHolder extends FragmentHolder {
    public final BooleanResultHandler handler = new BooleanResultHandler();

    final class BooleanResultHandler extends Lambda implements Function1 {
        BooleanResultHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Boolean bool = (Boolean) obj;
            if (bool.booleanValue()) {
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    }
}
