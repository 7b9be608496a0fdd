/*
 * Success callback of activate(): OnFetchSuccessBridge forwards the task result here, and the
 * stored continuation resumes the suspended caller with true; the result object itself is never
 * read.
 */
package app.remoteconfig;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BlockingResultLambda extends Lambda implements Function1 {
    public final Continuation<Boolean> continuation;

    // Resumes with true once the fetch succeeded, whatever was activated.
    @Override
    public final Object invoke(Object result) {
        continuation.resumeWith(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public BlockingResultLambda(Continuation<Boolean> continuation) {
        super(1);
        this.continuation = continuation;
    }
}
