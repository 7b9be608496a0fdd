/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer that feeds each emitted item to
 * it.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerDispatcher implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 function;

    public ConsumerDispatcher(int i, Function1 callback) {
        this.kind = i;
        this.function = callback;
    }

    @Override
    public final void accept(Object obj) {
        // All listed cases and the default share one branch, so kind never changes behaviour; a
        // null function fails the check before any call, and the function's result is dropped.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            default:
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }
}
