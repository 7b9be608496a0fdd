package errors;

import crypto.CryptoResult;

/**
 * An error reported through a biometric callback, carrying the platform's message.
 */
public class CallbackError extends Exception implements CryptoResult {
    public CallbackError(String message) {
        super(message);
    }
}
