package app.biometric.storage

import app.auth.AuthException
import app.login.AuthListener
import com.google.gson.Gson
import com.rentevia.aas.authentication.model.LoginCredentials
import crypto.CryptoResult
import exceptions.CryptoException

/**
 * Turns the decryption of the stored credentials into a login request. Cancelling the prompt
 * resets the screen.
 */
internal class BiometricAuthListener(
    private val store: BiometricCredentialStore,
    private val listener: AuthListener
) : StorageCallback {

    override fun onMessage(text: String) {
        val credentials = runCatching { Gson().fromJson(text, LoginCredentials::class.java) }.getOrNull()
        if (credentials?.user != null && credentials.password != null) {
            listener.onLoginRequested(credentials)
        } else {
            listener.onResult(AuthException(1, "Stored credentials could not be read"))
        }
    }

    // Stored data that no longer decrypts is error type 1; a prompt error (type 0) keeps it.
    override fun onResult(cryptoResult: CryptoResult) {
        listener.onResult(AuthException(if (cryptoResult is CryptoException) 1 else 0, cryptoResult.message ?: ""))
    }

    override fun onCancel() {
        listener.onReset()
    }

    // A rejected fingerprint keeps the prompt open.
    override fun onStart() {}
}
