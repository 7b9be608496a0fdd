package app.remoteconfig;

import yc.l_2;

/**
 * Forwards a successful task result to the callback, which ignores the value.
 */
public final class OnFetchSuccessBridge implements u4.f_2 {
    public final l_2 callback;

    public OnFetchSuccessBridge(BlockingResultLambda callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object result) {
        callback.i(result);
    }
}
