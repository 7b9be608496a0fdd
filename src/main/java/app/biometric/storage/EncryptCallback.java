package app.biometric.storage;

import crypto.MessageCallback;

/**
 * Receives the Base64 ciphertext and IV (onInfo) of a biometric encryption, or why there are none.
 */
public interface EncryptCallback extends MessageCallback {
}
