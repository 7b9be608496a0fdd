/*
 * Kotlin function that checks its argument is a non-null Throwable and passes it to the
 * PermissionErrorHandler given at construction, then returns Unit.
 */
package app.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ErrorForwarder extends Lambda implements Function1 {
    public final Function1<Throwable, Unit> onError;

    public ErrorForwarder(PermissionErrorHandler permissionErrorHandler) {
        super(1);
        this.onError = permissionErrorHandler;
    }

    @Override
    public final Object invoke(Object p0) {
        Throwable it = (Throwable)p0;
        // A null throwable throws here, so the handler never receives null.
        Intrinsics.checkNotNullParameter(it, "it");
        this.onError.invoke(it);
        return Unit.INSTANCE;
    }
}
