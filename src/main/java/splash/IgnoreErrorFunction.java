/*
 * A shared one-argument function that accepts a Throwable and discards it, returning Unit, for
 * places where an error callback must exist but do nothing.
 */
package splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorFunction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final IgnoreErrorFunction INSTANCE = new IgnoreErrorFunction();

    public IgnoreErrorFunction() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable error) {
        return Unit.INSTANCE;
    }
}
