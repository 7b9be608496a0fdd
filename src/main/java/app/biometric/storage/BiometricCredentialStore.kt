/*
 * Keeps biometric login state in secure storage as three entries. A user-name entry marks the
 * feature as enabled. A ciphertext and IV pair marks a stored login. login serializes the
 * credentials to JSON and passes them to the key manager with a callback, and saveEncrypted writes
 * the resulting pair. loadProfile reads the pair back and hands it to keyManager.authenticate. Any
 * failure is reported to the handler as an AuthException. remove deletes only the pair and leaves
 * the user-name entry.
 */
package app.biometric.storage

import app.auth.AuthException
import app.auth.AuthSession
import app.biometry.BiometryConfiguration
import app.auth.login.LoginCallbackHandler
import com.google.gson.Gson
import com.rentevia.aas.authentication.model.LoginCredentials
import crypto.KeyManager
import crypto.KeyManagerDelegate
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import app.login.AuthListener
import storage.SecureStorage
import storageimpl.StorageProvider

/**
 * Stores sensible data into a secure storage and uses a key manager
 * for the encryption operations.
 */
class BiometricCredentialStore(storageProvider: StorageProvider, keyManager: KeyManagerDelegate) : AuthSession {

    private val storage: SecureStorage = storageProvider
    private val keyManager: KeyManager = keyManager
    private val gson: Gson = Gson()
    private val storageFileName = "storage.sl"
    private val storageExtFileName = "storage_ext.sl"


    /**
     * This file contains the user name.
     */
    private val userNameFileName = "storage_user_name.sl"

    override fun isEnabled(): Boolean {
        // True once storePin has saved any value, since storePin writes this same entry.
        return storage.load(String::class.java, userNameFileName) != null
    }

    override fun getToken(): String? {
        // Returns whatever storePin last saved under the user-name entry.
        return storage.load(String::class.java, userNameFileName)
    }

    override fun storePin(pin: String) {
        storage.save(pin, userNameFileName)
    }

    override fun isAuthenticated(): Boolean {
        // Both halves must be present, so a pair with only the ciphertext or only the IV reports
        // false.
        return storage.load(String::class.java, storageExtFileName) != null &&
                storage.load(String::class.java, storageFileName) != null

    }

    /**
     * Try to load profile into a callback.
     */
    override fun loadProfile(biometricFetchConfiguration: BiometryConfiguration, loginCallbackHandler: LoginCallbackHandler) {
        try {
            // If the entry is missing, load yields null and the cast throws; the catch below then
            // reports code 1.
            val storageExt: String = storage.load(String::class.java, storageExtFileName) as String
            // From this line on, the local name hides the storage field inside this try block.
            val storage: String = storage.load(String::class.java, storageFileName) as String
            keyManager.authenticate(biometricFetchConfiguration, storage, storageExt, BiometricAuthListener(this, loginCallbackHandler))
        } catch (error:Throwable) {
            // 2 when the key is no longer valid, 1 for any other failure
            val exceptionType = if (error is InvalidKeyException) {
                2
            } else {
                1
            }
            // A throwable without a message is reported with an empty string.
            loginCallbackHandler.onResult(AuthException(exceptionType, error.message ?: ""))
        }
    }

    @Throws(IOException::class, InvalidKeyException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    override fun login(loginCredentials: LoginCredentials, biometryConfiguration: BiometryConfiguration, callback: AuthListener) {
        val loginCredentialsSerialized: String = gson.toJson(loginCredentials)
        val loginKeyStoreCallback = LoginKeyStoreCallback(this, callback, loginCredentials)
        // The key manager receives the credentials as a JSON string rather than as the object.
        keyManager.loadKeyStore(biometryConfiguration, loginCredentialsSerialized, loginKeyStoreCallback)
    }

    /**
     * Removes the authentication storage.
     */
    override fun remove() {
        // The user-name entry is kept, so isEnabled stays true after removal while isAuthenticated
        // becomes false.
        storage.delete(storageExtFileName)
        storage.delete(storageFileName)
    }

    /**
     * Keeps the two parts of an encryption: the Base64 ciphertext and its Base64 IV.
     */
    internal fun saveEncrypted(encrypted: String, iv: String) {
        // The ciphertext goes to storageFileName and the IV to storageExtFileName; loadProfile
        // reads them back in these same roles.
        storage.save(encrypted, storageFileName)
        storage.save(iv, storageExtFileName)
    }
}
