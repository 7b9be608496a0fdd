/*
 * Completable that moves terminal signals onto a Scheduler: the upstream's onComplete or onError
 * only schedules ObserveOnObserver as a Runnable, and run() then delivers the event on the
 * scheduler's thread. The observer's AtomicReference first holds the upstream Disposable and is
 * then replaced by the scheduled task, so dispose() cancels whichever is current. The constructor
 * takes a CompletableSubscribeOn as its source, so this stage sits after a subscribeOn stage.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;

public final class CompletableObserveOn extends Completable {
    public final Scheduler scheduler;
    public final CompletableSource source;

    public static final class ObserveOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        public final CompletableObserver downstream;
        /**
         * Set before scheduling and read once in run(); null there means the upstream completed.
         */
        public Throwable error;
        public final Scheduler scheduler;

        public ObserveOnObserver(CompletableObserver observer, Scheduler scheduler) {
            this.downstream = observer;
            this.scheduler = scheduler;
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
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onComplete() {
            // replace drops the upstream Disposable without disposing it, since upstream has
            // finished; if already disposed, the scheduled task is cancelled at once.
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        // The error is kept until run() delivers it on the scheduler
        @Override
        public final void onError(Throwable th) {
            this.error = th;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void run() {
            Throwable th = this.error;
            if (th != null) {
                // Cleared so the observer does not keep the Throwable after delivering it.
                this.error = null;
                this.downstream.onError(th);
                return;
            }
            this.downstream.onComplete();
        }
    }

    public CompletableObserveOn(CompletableSubscribeOn completableSubscribeOn, Scheduler scheduler) {
        this.source = completableSubscribeOn;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        ObserveOnObserver observeOnObserver = new ObserveOnObserver(observer, this.scheduler);
        this.source.subscribe(observeOnObserver);
    }
}
