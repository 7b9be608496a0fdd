package usecase.base;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import scheduling.StorageSource;

/**
 * Base of the Rx use cases. A subclass builds its source in executeImplementation; execute runs it
 * on the scheduler's background thread and delivers the result on its main thread.
 *
 * @param <R> the source type execute returns: Completable for kind 0, Single for kind 1
 */
public abstract class UseCase<R> {
    /** kind of a use case whose executeImplementation returns a Completable */
    public static final int COMPLETABLE = 0;
    /** kind of a use case whose executeImplementation returns a Single */
    public static final int SINGLE = 1;

    public final StorageSource scheduler;
    public final int kind;

    public UseCase(StorageSource scheduler, int kind) {
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.scheduler = scheduler;
        this.kind = kind;
    }

    /**
     * Builds the source for one input, without subscribing to it.
     */
    public abstract Object executeImplementation(Object input);

    /**
     * Builds the source for the input, subscribes to it on the background scheduler and observes
     * it on the main one. Nothing runs until the caller subscribes.
     */
    @SuppressWarnings("unchecked")
    public final R execute(Object input) {
        Object source = executeImplementation(input);
        if (kind == COMPLETABLE) {
            return (R) ((Completable) source).subscribeOn(scheduler.background()).observeOn(scheduler.main());
        }
        return (R) ((Single<?>) source).subscribeOn(scheduler.background()).observeOn(scheduler.main());
    }
}
