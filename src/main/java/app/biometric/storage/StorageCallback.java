package app.biometric.storage;

/**
 * What KeyManager.authenticate reports to: the stored credentials, decrypted.
 */
public interface StorageCallback extends DecryptCallback {
}
