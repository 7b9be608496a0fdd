package cipher

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * AES/CBC key in the Android keystore that only a successful strong biometric authentication
 * unlocks. Encryption picks a fresh IV, which must be stored beside the ciphertext; decryption
 * initialises the plain cipher with that IV itself. A biometric enrollment change invalidates the
 * key: decryption then fails with KeyPermanentlyInvalidatedException, and the next encryption
 * replaces the key.
 */
class CryptoHelper {

    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
    }

    /** The stored key, created on first use for encryption and decryption. */
    val secretKey: SecretKey
        get() = getSecretKey(KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)

    /** A new, uninitialised cipher for the key's transformation. */
    val cipher: Cipher
        get() = Cipher.getInstance(TRANSFORMATION)

    /**
     * A cipher initialised for encryption with the stored key, which is created with the given
     * key purposes (KeyProperties.PURPOSE_*) when missing; the cipher picks the IV. An invalidated
     * key is dropped and replaced once, with a fresh cipher (a failed init spends the first).
     */
    fun getCipher(purposes: Int): Cipher = try {
        cipher.apply { init(Cipher.ENCRYPT_MODE, getSecretKey(purposes)) }
    } catch (invalidated: KeyPermanentlyInvalidatedException) {
        keyStore.deleteEntry(KEY_NAME)
        cipher.apply { init(Cipher.ENCRYPT_MODE, getSecretKey(purposes)) }
    }

    private fun getSecretKey(purposes: Int): SecretKey =
        keyStore.getKey(KEY_NAME, null) as SecretKey? ?: generateKey(purposes)

    private fun generateKey(purposes: Int): SecretKey =
        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE).run {
            init(
                KeyGenParameterSpec.Builder(KEY_NAME, purposes)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)
                    .setInvalidatedByBiometricEnrollment(true)
                    .build()
            )
            generateKey()
        }

    companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val KEY_NAME = "rentevia_biometric_key"
        const val TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7
    }
}
