package api.model;

import app.update.Utils;

import java.io.Serializable;


/**
 * Models the login auth API response data.
 *
 * @property type The auth type
 */
public final class LoginAuthModel implements Serializable {
    public final int type;

    /**
     * Creates a login auth model with type 1.
     */
    public LoginAuthModel() {
        // Default type 1.
        this(1);
    }

    public LoginAuthModel(int type) {
        // type must pass Utils.requireNonZero before it is stored.
        Utils.requireNonZero(type, "type");
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoginAuthModel)) return false;
        LoginAuthModel model = (LoginAuthModel) o;
        if (type != model.type) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing depends on type alone, matching the single int compare in equals.
        return Integer.hashCode(type);
    }

    @Override
    public String toString() {
        return "LoginAuthModel(type=" + type + ")";
    }
}
