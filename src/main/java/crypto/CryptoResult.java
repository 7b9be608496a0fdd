package crypto;

/**
 * What a biometric crypto operation hands to BaseCallback.onResult when it does not end with a
 * value: a prompt error (errors.BiometricError) or a failed cipher step (exceptions.CryptoException).
 */
public interface CryptoResult {
    String getMessage();
}
