/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer that feeds each item to it.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedConsumerDispatcher implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 function;

    public IndexedConsumerDispatcher(int i, Function1 callback) {
        this.kind = i;
        this.function = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 to 4 and any other value run the same branch, so kind has no effect; a null
        // function fails the check, and the function's result is discarded.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }
}
