/*
 * Shared small function objects: a stateless no-op Runnable singleton, and ErrorCallable, which
 * returns, rather than throws, the Throwable it holds from both call and apply.
 */
package functions;

import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public final class Functions {
    /** No-op runnable. */
    public static final EmptyRunnable EMPTY_RUNNABLE = new EmptyRunnable();

    public static final class EmptyRunnable implements Runnable {
        @Override
        public void run() {
            // deliberately no op
        }

        @Override
        public String toString() {
            return "EmptyRunnable";
        }
    }

    public static final class ErrorCallable<T, U> implements Callable<U>, Function<T, U> {

        /**
         * The Throwable is stored as U through an unchecked cast. A caller whose U is not
         * compatible with the actual Throwable type gets a ClassCastException where the value is
         * used.
         */
        public final U error;

        public ErrorCallable(Throwable error) {
            this.error = (U) error;
        }

        @SuppressWarnings("unchecked")
        @Override
        public U call() throws Exception {
            return error;
        }

        @SuppressWarnings("unchecked")
        @Override
        public U apply(T t) throws Exception {
            // The argument is ignored, and every call returns the same stored object.
            return error;
        }
    }
}
