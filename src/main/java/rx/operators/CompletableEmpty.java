package rx.operators;

import disposal.EmptyDisposable;
import reactive.Completable;
import reactive.CompletableObserver;

/**
 * Completes at once on subscribe. onSubscribe comes before onComplete, with EmptyDisposable since
 * nothing can be cancelled.
 */
public final class CompletableEmpty extends Completable {
    public static final CompletableEmpty INSTANCE = new CompletableEmpty();

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
