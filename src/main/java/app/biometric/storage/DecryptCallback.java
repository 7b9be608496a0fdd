package app.biometric.storage;

import crypto.TextCallback;

/**
 * Receives the decrypted text (onMessage) of a biometric decryption, or why there is none.
 */
public interface DecryptCallback extends TextCallback {
}
