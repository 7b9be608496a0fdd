package app.remoteconfig;

import oc.Unit;

import coroutines.context.h_2;

import yc.l_2;

import zc.k_2;

/**
 * Success side of activate(). Each call creates its own instance, holding that call's
 * continuation.
 */
public final class BlockingResultLambda extends k_2 implements l_2 {
    public final rc.d<Boolean> continuation;

    // Resumes with true once the fetch succeeded, whatever was activated.
    @Override
    public final Object i(Object result) {
        continuation.j(Boolean.TRUE);
        return Unit.a;
    }

    public BlockingResultLambda(h_2 continuation) {
        super(1);
        this.continuation = continuation;
    }
}
