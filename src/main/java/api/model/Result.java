/*
 * Models an outcome as either Success holding data or Error holding an optional Throwable, each
 * with value equality on its single field.
 */
package api.model;

import java.io.Serializable;

public interface Result<T> {
    /**
     * Implements the raw Result type, so an Error can be returned wherever any Result<T> is
     * expected, at the cost of an unchecked conversion.
     */
    public final class Error implements Result {
        public final Throwable exception;

        /**
         * Delegates with a null exception, which hashes to 0 and equals any other Error that has
         * no exception.
         */
        public Error() {
            this(null);
        }

        public Error(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public int hashCode() {
            return this.exception == null ? 0 : this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "Error(exception=" + this.exception + ')';
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof Error)) {
                return false;
            }
            // ApiErrorModel compares by value, so two Errors wrapping equal ApiErrorModel
            // instances are equal even when the throwables are distinct objects.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.exception, ((Error)other).exception);
        }
    }

    public final class Success<T> implements Result<T> {
        public final T data;

        /**
         * The cast to T is erased at runtime, so data of the wrong type fails with
         * ClassCastException only where a caller reads it as T.
         */
        @SuppressWarnings("unchecked")
        public Success(Serializable data) {
            this.data = (T) data;
        }

        @Override
        public int hashCode() {
            return this.data == null ? 0 : this.data.hashCode();
        }

        @Override
        public String toString() {
            return "Success(data=" + this.data + ')';
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof Success)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.data, ((Success)other).data);
        }
    }
}
