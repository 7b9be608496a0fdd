/*
 * An error value that can be thrown or wrapped like any Throwable, but compares by value on a
 * required type string and an optional message. Equality, hashing and toString use only these two
 * fields. getMessage returns the stored message rather than a detail message held by Throwable
 * itself.
 */
package api.model;


public final class ApiErrorModel extends Throwable {
    public final String type;
    public final String message;

    public ApiErrorModel(String type, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.message = message;
    }

    @Override
    public int hashCode() {
        // type is non-null after construction and a null message adds 0; e.g. type "a" (97) with
        // no message gives 97 * 31 = 3007.
        return java.util.Objects.hashCode(this.message) + this.type.hashCode() * 0x1F;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ApiErrorModel(type=");
        builder.append(this.type);
        builder.append(", message=");
        return builder.append(this.message).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ApiErrorModel)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.type, ((ApiErrorModel)other).type)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((ApiErrorModel)other).message);
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
