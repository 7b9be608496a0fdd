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
 * unlocks. Encryption picks a fresh IV, which must be stored beside the ciphertext; decryption is
 * initialised with that IV. A biometric enrollment change invalidates the key: decryption then
 * fails with KeyPermanentlyInvalidatedException, and the next encryption replaces the key.
 */
class CryptoHelper(private val keyName: String = "rentevia_biometric_key") {

    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
    }

    /** The stored key, created on first use. */
    val secretKey: SecretKey
        get() = keyStore.getKey(keyName, null) as SecretKey? ?: generateKey()

    /** A new, uninitialised cipher for the key's transformation. */
    val cipher: Cipher
        get() = Cipher.getInstance(TRANSFORMATION)

    /**
     * A cipher initialised in mode with the stored key (for encryption it picks the IV); when
     * encrypting, an invalidated key is dropped and replaced once.
     */
    fun getCipher(mode: Int): Cipher = cipher.also {
        try {
            it.init(mode, secretKey)
        } catch (invalidated: KeyPermanentlyInvalidatedException) {
            if (mode != Cipher.ENCRYPT_MODE) throw invalidated
            keyStore.deleteEntry(keyName)
            it.init(mode, secretKey)
        }
    }

    private fun generateKey(): SecretKey =
        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE).run {
            init(
                KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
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
        const val TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7
    }
}
