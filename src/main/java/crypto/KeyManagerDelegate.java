/*
 * Implements KeyManager by handing each call straight to a BiometricCryptoHandler: authenticate
 * becomes decrypt and loadKeyStore becomes encrypt, with every argument passed on unchanged. The
 * class keeps no state beyond that one handler.
 */
package crypto;

import app.biometric.storage.KeyStoreSource;
import app.biometric.storage.StorageCallback;
import app.biometry.BiometryConfiguration;
import biometric.BiometricAuthenticator;
import biometric.BiometricCryptoHandler;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public final class KeyManagerDelegate implements KeyManager {
    /**
     * Typed as the handler, but the constructor stores the BiometricAuthenticator it receives, so
     * that object is what every call reaches.
     */
    public final BiometricCryptoHandler delegate;

    public KeyManagerDelegate(BiometricAuthenticator biometricAuthenticator) {
        this.delegate = biometricAuthenticator;
    }

    @Override
    public final void authenticate(BiometryConfiguration biometryConfiguration, String str, String str2, StorageCallback storageCallback) throws InvalidAlgorithmParameterException, InvalidKeyException {
        // A null configuration is rejected with an exception before the handler is called; the
        // strings and the callback are not checked here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(biometryConfiguration, "configuration");
        this.delegate.decrypt(biometryConfiguration, str, str2, storageCallback);
    }

    @Override
    public final void loadKeyStore(BiometryConfiguration biometryConfiguration, String str, KeyStoreSource keyStoreSource) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        this.delegate.encrypt(biometryConfiguration, str, keyStoreSource);
    }
}
