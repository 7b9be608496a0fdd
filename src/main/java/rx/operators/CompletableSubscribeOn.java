/*
 * Completable that subscribes to its source on a Scheduler: subscribeActual hands the downstream a
 * SubscribeOnObserver right away, then schedules it as a Runnable whose run() subscribes the
 * source on the scheduler thread. Events from the source go straight downstream on whatever thread
 * the source emits them. Two disposables are tracked: the AtomicReference holds the source's own
 * Disposable and sequentialTask holds the scheduled task, and dispose() cancels both.
 */
package rx.operators;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;

public final class CompletableSubscribeOn extends Completable {
    public final Scheduler scheduler;
    public final CompletableSource source;

    public static final class SubscribeOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        public final CompletableObserver downstream;
        /**
         * Holds the scheduled task so disposing before run() also cancels the pending
         * subscription.
         */
        public final SequentialDisposable sequentialTask = new SequentialDisposable();
        public final CompletableSource task;

        public SubscribeOnObserver(CompletableObserver observer, CompletableSource source) {
            this.downstream = observer;
            this.task = source;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(this.sequentialTask);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // No downstream.onSubscribe here: downstream already received this observer in
            // subscribeActual.
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        // Runs on the scheduler and subscribes to the source there
        @Override
        public final void run() {
            this.task.subscribe(this);
        }
    }

    public CompletableSubscribeOn(Completable completable, Scheduler scheduler) {
        this.source = completable;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver(observer, this.source);
        // Called on the caller's thread before scheduling, so downstream can dispose even before
        // the source is subscribed.
        observer.onSubscribe(subscribeOnObserver);
        Disposable scheduled = this.scheduler.scheduleDirect(subscribeOnObserver);
        SequentialDisposable sequentialDisposable = subscribeOnObserver.sequentialTask;
        Objects.requireNonNull(sequentialDisposable);
        // replace stores the task while the observer is live; if dispose() already ran,
        // sequentialTask holds DISPOSED and the scheduled task is disposed at once.
        DisposableHelper.replace(sequentialDisposable, scheduled);
    }
}
