/*
 * Contract for biometric-gated encryption and decryption of strings under a BiometryConfiguration.
 * Results arrive through an EncryptCallback or DecryptCallback rather than as return values, and
 * decrypt takes an iv string alongside the encrypted data.
 */
package biometric;

import app.biometric.storage.DecryptCallback;
import app.biometric.storage.EncryptCallback;
import app.biometry.BiometryConfiguration;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public interface BiometricCryptoHandler {
   boolean isAvailable();

   void encrypt(BiometryConfiguration configuration, String plainText, EncryptCallback callback) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, CertificateException;

   void decrypt(BiometryConfiguration configuration,  String encryptedData,  String iv, DecryptCallback callback) throws InvalidAlgorithmParameterException, InvalidKeyException;
}
