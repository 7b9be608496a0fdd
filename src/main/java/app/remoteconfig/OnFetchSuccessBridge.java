/*
 * Adapts a Tasks success listener to a Kotlin function, passing the success result straight to
 * BlockingResultLambda.
 */
package app.remoteconfig;

import kotlin.jvm.functions.Function1;

public final class OnFetchSuccessBridge implements com.google.android.gms.tasks.OnSuccessListener {
    public final Function1 callback;

    public OnFetchSuccessBridge(BlockingResultLambda callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        callback.invoke(result);
    }
}
