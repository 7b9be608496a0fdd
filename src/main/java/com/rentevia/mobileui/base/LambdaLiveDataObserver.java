/*
 * Adapts a Kotlin function to a LiveData Observer, passing each value to the callback and
 * discarding its result. Equality and hash come from the wrapped callback. Two adapters, or any
 * Observer that is also a FunctionAdapter with an equal delegate, compare equal.
 */
package com.rentevia.mobileui.base;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class LambdaLiveDataObserver implements Observer, FunctionAdapter {

    private final Function1 callback;

    LambdaLiveDataObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public Function<?> getFunctionDelegate() {
        return callback;
    }

    @Override
    public void onChanged(Object obj) {
        callback.invoke(obj);
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = false;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            equal = Intrinsics.areEqual(callback, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }
}
