package rx.operators;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

/**
 * Completable that finishes at once: each subscriber gets an EmptyDisposable and then onComplete
 * on the subscribing thread; the one shared INSTANCE holds no state.
 */
public final class CompletableEmpty extends Completable {
    public static final CompletableEmpty INSTANCE = new CompletableEmpty();

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
