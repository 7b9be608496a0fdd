/*
 * Bridges callback-style code into a Completable: subscribeActual gives the observer a
 * CreateEmitter, then runs the CompletableOnSubscribe with it and routes any thrown exception to
 * onError. The emitter's AtomicReference holds the resource set through setDisposable or
 * setCancellable, and the DISPOSED marker once it terminates or is disposed. Because the first
 * terminal call swaps in DISPOSED with getAndSet, at most one of onComplete or onError reaches
 * downstream, and the stored resource is disposed after it.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Cancellable;
import io.reactivex.internal.disposables.CancellableDisposable;

public final class CompletableCreate extends Completable {
    public final CompletableOnSubscribe source;

    public static final class CreateEmitter extends AtomicReference<Disposable> implements CompletableEmitter, Disposable {
        public final CompletableObserver downstream;

        public CreateEmitter(CompletableObserver observer) {
            this.downstream = observer;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        /** The resource is disposed when the emitter terminates or is disposed. */
        @Override
        public final void setDisposable(Disposable disposable) {
            // set disposes any resource stored earlier; once the emitter is disposed, a new
            // resource is disposed immediately.
            DisposableHelper.set(this, disposable);
        }

        @Override
        public final void setCancellable(Cancellable cancellable) {
            // Wrapping in CancellableDisposable makes the Cancellable follow the same rules as
            // setDisposable, including replacing an earlier resource.
            setDisposable(new CancellableDisposable(cancellable));
        }

        /** Like onError, but returns false instead of sending a late error to RxJavaPlugins. */
        @Override
        public final boolean tryOnError(Throwable th) {
            // Returns false when already terminated or disposed, so the caller can handle the
            // error itself.
            if (get() == DisposableHelper.DISPOSED) {
                return false;
            }
            onError(th);
            return true;
        }

        @Override
        public final String toString() {
            Object[] objArr = new Object[2];
            objArr[0] = CreateEmitter.class.getSimpleName();
            objArr[1] = super.toString();
            return String.format("%s{%s}", objArr);
        }

        public final void onError(Throwable th) {
            Object current = get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            Disposable previous;
            boolean delivered;
            // The plain read skips the write when already disposed; getAndSet lets only one caller
            // win when two terminate at the same time.
            if (current != disposed && (previous = getAndSet(disposed)) != disposed) {
                try {
                    this.downstream.onError(th);
                } finally {
                    // previous is null when no resource was set; otherwise it is disposed after
                    // downstream has been told, even if downstream throws.
                    if (previous != null) {
                        previous.dispose();
                    }
                }
                delivered = true;
            } else {
                delivered = false;
            }
            // Errors after termination go to the global error handler
            if (!delivered) {
                RxJavaPlugins.onError(th);
            }
        }

        public final void onComplete() {
            Object current = get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            if (current != disposed) {
                Disposable previous = getAndSet(disposed);
                // Example: after dispose(), get() is DISPOSED, so a later onComplete is dropped
                // silently, whereas a late onError goes to RxJavaPlugins.
                if (previous != disposed) {
                    try {
                        this.downstream.onComplete();
                    } finally {
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                }
            }
        }
    }

    public CompletableCreate(CompletableOnSubscribe onSubscribe) {
        this.source = onSubscribe;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        CreateEmitter createEmitter = new CreateEmitter(observer);
        // onSubscribe comes first so the observer can dispose before the source starts emitting.
        observer.onSubscribe(createEmitter);
        try {
            this.source.subscribe(createEmitter);
        } catch (Throwable th) {
            // Fatal errors such as VirtualMachineError are rethrown; all others become an onError
            // signal.
            Exceptions.throwIfFatal(th);
            createEmitter.onError(th);
        }
    }
}
