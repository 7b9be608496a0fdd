package app.remoteconfig;

import coroutines.context.h_2;

import zc.Intrinsics;

/**
 * Failure side of activate(). Resumes with false, so the exception itself goes no further.
 */
public final class FetchFailureListener implements u4.e_2 {
    public final rc.d<Boolean> continuation;

    public FetchFailureListener(h_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.f(it, "it");
        continuation.j(Boolean.FALSE);
    }
}
