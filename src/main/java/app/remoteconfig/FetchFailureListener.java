/*
 * Failure callback of activate(): a failed fetchAndActivate resumes the suspended caller with
 * false, so callers see a plain false instead of an exception.
 */
package app.remoteconfig;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class FetchFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final Continuation<Boolean> continuation;

    public FetchFailureListener(Continuation<Boolean> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        continuation.resumeWith(Boolean.FALSE);
    }
}
