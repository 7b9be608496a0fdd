/*
 * Throwable that carries an integer code and a message; because it extends Throwable directly, a
 * catch (Exception e) block does not catch it.
 */
package app.auth;

public final class AuthException extends Throwable {

    public final int code;
    public final String message;

    public AuthException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
