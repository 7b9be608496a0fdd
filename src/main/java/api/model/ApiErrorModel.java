package api.model;

import androidx.appcompat.widget.c1_2;

/**
 * A Throwable that also acts as a value, so it can be thrown or carried as Result.Error's
 * exception. Equality compares type and message.
 */
public final class ApiErrorModel extends Throwable {
    public final String type;
    public final String message;

    /**
     * Message is kept in its own field rather than passed to Throwable. getMessage below returns
     * that field.
     */
    public ApiErrorModel(String type, String message) {
        zc.j_2.f(type, "type");
        this.type = type;
        this.message = message;
    }

    @Override
    public int hashCode() {
        return this.message.hashCode() + this.type.hashCode() * 0x1F;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ApiErrorModel(type=");
        builder.append(this.type);
        builder.append(", message=");
        return c1_2.g(builder, this.message, ')');
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ApiErrorModel)) {
            return false;
        }
        if(!zc.j_2.a(this.type, ((ApiErrorModel)other).type)) {
            return false;
        }
        return zc.j_2.a(this.message, ((ApiErrorModel)other).message);
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
