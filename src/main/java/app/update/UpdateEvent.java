/*
 * Represents the stages an update passes through as values: Started, Downloading and Downloaded
 * each wrap a non-null UpdateRequest, while Idle and Installed are shared singletons with no data.
 * The wrapping events compare and hash by their request alone, and since UpdateRequest and its
 * subclasses define no equals, two such events are equal only when they are of the same event
 * class and hold the same request object.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateEvent {

    public static final class Downloaded extends UpdateEvent {
        public final UpdateRequest updateRequest;

        public Downloaded(UpdateRequest updateRequest) {
            // Rejecting a null request here lets hashCode call updateRequest.hashCode() without a
            // null check.
            Intrinsics.checkNotNullParameter(updateRequest, "updateRequest");
            this.updateRequest = updateRequest;
        }

        @Override
        public final String toString() {
            return "Downloaded(updateRequest=" + this.updateRequest + ")";
        }

        @Override
        public final int hashCode() {
            // Equal to the request's own hash, so Downloaded, Downloading and Started events for
            // one request share a hash; equals still tells them apart through its instanceof test.
            return this.updateRequest.hashCode();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Downloaded))
                return false;
            Downloaded that = (Downloaded) o;
            if (!Intrinsics.areEqual(this.updateRequest, that.updateRequest))
                return false;
            return true;
        }
    }

    public static final class Downloading extends UpdateEvent {
        public final UpdateRequest updateRequest;

        public Downloading(UpdateRequest updateRequest) {
            Intrinsics.checkNotNullParameter(updateRequest, "updateRequest");
            this.updateRequest = updateRequest;
        }

        @Override
        public final String toString() {
            return "Downloading(updateRequest=" + this.updateRequest + ")";
        }

        @Override
        public final int hashCode() {
            return this.updateRequest.hashCode();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Downloading))
                return false;
            Downloading that = (Downloading) o;
            if (!Intrinsics.areEqual(this.updateRequest, that.updateRequest))
                return false;
            return true;
        }
    }

    public static final class Installed extends UpdateEvent {
        /**
         * No equality override, so equality is identity and a match against INSTANCE succeeds only
         * for this shared object.
         */
        public static final Installed INSTANCE = new Installed();
    }

    public static final class Started extends UpdateEvent {
        public final UpdateRequest updateRequest;

        public Started(UpdateRequest updateRequest) {
            Intrinsics.checkNotNullParameter(updateRequest, "updateRequest");
            this.updateRequest = updateRequest;
        }

        @Override
        public final String toString() {
            return "Started(updateRequest=" + this.updateRequest + ")";
        }

        @Override
        public final int hashCode() {
            return this.updateRequest.hashCode();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Started))
                return false;
            Started that = (Started) o;
            if (!Intrinsics.areEqual(this.updateRequest, that.updateRequest))
                return false;
            return true;
        }
    }

    public static final class Idle extends UpdateEvent {
        /**
         * Equality is identity here too, so INSTANCE is the value to compare against.
         */
        public static final Idle INSTANCE = new Idle();
    }
}
