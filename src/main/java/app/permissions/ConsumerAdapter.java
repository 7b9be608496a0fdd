package app.permissions;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Like ChannelIdAdapter: one Kotlin function behind RxJava's Consumer and Function. kind only tells
 * the call sites apart; every kind runs the function the same way.
 */
public class ConsumerAdapter implements Consumer, Function {
    public final int kind;
    public final Function1 function;

    public ConsumerAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Function1 callback = this.function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // The function's result is dropped.
        callback.invoke(value);
    }

    @Override
    public final Object apply(Object value) {
        Function1 callback = this.function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // The result is what the operator expects: a mapped value or the next source of the chain.
        return callback.invoke(value);
    }
}
