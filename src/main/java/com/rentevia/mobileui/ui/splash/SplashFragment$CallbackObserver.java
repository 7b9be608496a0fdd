/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each onChanged value straight to the
 * wrapped callback.
 */
package com.rentevia.mobileui.ui.splash;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SplashFragment$CallbackObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public SplashFragment$CallbackObserver(SplashFragment$BiometryPromptCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the wrapped function, so two adapters around the same callback
        // compare equal. hashCode uses that same function so that it stays consistent with equals.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
