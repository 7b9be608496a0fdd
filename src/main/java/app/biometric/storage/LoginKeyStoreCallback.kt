package app.biometric.storage

import app.auth.AuthException
import app.login.AuthListener
import com.rentevia.aas.authentication.model.LoginCredentials
import crypto.CryptoResult

/**
 * Stores the encrypted credentials once the user confirms the store prompt, then lets the login go
 * on. Declining the prompt ("don't save") or any failure leaves nothing stored and also lets the
 * login go on.
 */
internal class LoginKeyStoreCallback(
    private val store: BiometricCredentialStore,
    private val listener: AuthListener,
    private val credentials: LoginCredentials
) : KeyStoreSource {

    override fun onInfo(encrypted: String, iv: String) {
        store.saveEncrypted(encrypted, iv)
        listener.onLoginRequested(credentials)
    }

    override fun onResult(cryptoResult: CryptoResult) {
        listener.onResult(AuthException(1, cryptoResult.message ?: ""))
    }

    override fun onCancel() {
        listener.onResult(AuthException(0, "Credentials not stored"))
    }

    override fun onStart() {}
}
