package rx.operators;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

/**
 * Completable that fails at once: each subscriber gets an EmptyDisposable and then onError with
 * the stored Throwable, so every subscription reports the same error object.
 */
public final class CompletableError extends Completable {
    public final Throwable error;

    public CompletableError(Throwable th) {
        this.error = th;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onError(this.error);
    }
}
