/*
 * Lists the outcomes an update can end with; Error carries a non-null exception, and the other
 * four are field-less singletons used through their INSTANCE.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateResult {

    public static final class Cancelled extends UpdateResult {
        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Error extends UpdateResult {
        /**
         * Error has no equality override, so two Error results are equal only if they are the same
         * object.
         */
        public final Exception exception;

        public Error(Exception exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

    }

    public static final class Pending extends UpdateResult {
        public static final Pending INSTANCE = new Pending();
    }

    public static final class Success extends UpdateResult {
        public static final Success INSTANCE = new Success();
    }

    public static final class Unknown extends UpdateResult {
        public static final Unknown INSTANCE = new Unknown();
    }

}
