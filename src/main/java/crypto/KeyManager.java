/*
 * Declares two key operations, each taking a BiometryConfiguration and a string: authenticate also
 * takes a second string and a StorageCallback, and loadKeyStore takes a KeyStoreSource. Failures
 * can surface as the checked security, key-store, certificate or IO exceptions each method
 * declares.
 */
package crypto;

import app.biometry.BiometryConfiguration;
import app.biometric.storage.KeyStoreSource;
import app.biometric.storage.StorageCallback;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public interface KeyManager {
    void authenticate(BiometryConfiguration biometryConfiguration, String str, String str2, StorageCallback storageCallback) throws InvalidAlgorithmParameterException, InvalidKeyException;

    void loadKeyStore(BiometryConfiguration biometryConfiguration, String str, KeyStoreSource keyStoreSource) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, CertificateException;
}
