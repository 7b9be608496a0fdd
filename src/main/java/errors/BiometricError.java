package errors;

/**
 * The biometric prompt ended with an error other than its negative button (lockout, no hardware,
 * system cancel, ...).
 */
public final class BiometricError extends CallbackError {
    public BiometricError(String message) {
        super(message);
    }
}
