package errors;

/**
 * A token request failed or the session must log in again. The message may be null.
 */
public final class AuthenticationException extends Exception {
    public AuthenticationException(String message) {
        super(message);
    }
}
