package app.biometric.storage;

/**
 * What KeyManager.loadKeyStore reports to: the credentials, encrypted for storage.
 */
public interface KeyStoreSource extends EncryptCallback {
}
