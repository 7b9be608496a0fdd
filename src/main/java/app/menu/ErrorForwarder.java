package app.menu;

import functions.Function1;
import internal.Intrinsics;
import internal.Lambda;
import kotlin.Unit;

/**
 * Passes each Throwable unchanged to the wrapped PermissionErrorHandler and returns Unit.
 */
public final class ErrorForwarder extends Lambda implements Function1 {
    public final Function1<Throwable, Unit> onError;

    public ErrorForwarder(PermissionErrorHandler permissionErrorHandler) {
        super(1);
        this.onError = permissionErrorHandler;
    }

    @Override
    public final Object invoke(Object p0) {
        Throwable it = (Throwable)p0;
        Intrinsics.e(it, "it");
        this.onError.invoke(it);
        return Unit.INSTANCE;
    }
}
