/*
 * Completable that runs two sources one after the other: the second is subscribed only after the
 * first completes, and an error from the first ends the chain without running the second.
 * AndThenObserver watches the first source and is the Disposable given downstream; on completion
 * it subscribes an AndThenInnerObserver to the second source with itself as the shared
 * AtomicReference, so disposing downstream cancels whichever source is running.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class CompletableAndThen extends Completable {
    public final CompletableSource other;
    public final CompletableSource source;

    /**
     * Observer of the second source; it forwards both terminal events straight downstream.
     */
    public static final class AndThenInnerObserver implements CompletableObserver {
        public final AtomicReference<Disposable> disposableRef;
        public final CompletableObserver downstream;

        public AndThenInnerObserver(AtomicReference<Disposable> atomicReference, CompletableObserver observer) {
            this.disposableRef = atomicReference;
            this.downstream = observer;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // replace swaps in the second source's Disposable without disposing the first one's,
            // which has already completed; if the reference was disposed meanwhile, the new
            // Disposable is disposed at once.
            DisposableHelper.replace(this.disposableRef, disposable);
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }
    }

    public static final class AndThenObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
        public final CompletableObserver downstream;
        public final CompletableSource next;

        public AndThenObserver(CompletableObserver observer, CompletableSource source) {
            this.downstream = observer;
            this.next = source;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // setOnce accepts one Disposable only; a second one is disposed and reported, and
            // downstream is told onSubscribe just once.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        // The first source finished, continue with the second one
        @Override
        public final void onComplete() {
            // Passing this as the reference lets the inner observer take over the same disposal
            // slot.
            AndThenInnerObserver innerObserver = new AndThenInnerObserver(this, this.downstream);
            this.next.subscribe(innerObserver);
        }
    }

    public CompletableAndThen(Completable completable, Completable completable2) {
        this.source = completable;
        this.other = completable2;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        // Only the first source is subscribed now; the second waits in AndThenObserver until
        // completion.
        AndThenObserver andThenObserver = new AndThenObserver(observer, this.other);
        this.source.subscribe(andThenObserver);
    }
}
