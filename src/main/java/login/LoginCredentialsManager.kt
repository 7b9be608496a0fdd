/*
 * Implements AuthService over a SecureStorage, which holds a remember-me flag, and a
 * BiometricCredentialStore. login first gets a token through the PKCE password grant. On success
 * it may store the user for biometrics, then suspends on the main thread until the biometric store
 * reports back through an inner callback.
 */
package login

import android.annotation.SuppressLint
import app.auth.AuthException
import app.biometric.storage.BiometricCredentialStore
import app.biometry.BiometryConfiguration
import com.rentevia.aas.authentication.model.AuthToken
import com.rentevia.aas.authentication.model.LoginCredentials
import storage.SecureStorage
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.auth.login.LoginCallbackHandler
import app.login.AuthListener
import app.login.AuthService
import app.auth.pkce.PKCEAuthenticator

class LoginCredentialsManager(
    private val storage: SecureStorage,
    private val biometric: BiometricCredentialStore
) : AuthService {
    override fun getUserName(): String? =
        biometric.getToken()

    override fun isAvailable(): Boolean =
        biometric.isEnabled()

    override fun isBiometricEnabled(): Boolean =
        biometric.isAuthenticated()

    override fun isLoggedIn(): Boolean =
        storage.get<Boolean>(Boolean::class.java, "KEY_CHECK_USER_REMEMBERED") ?: false

    @SuppressLint("CheckResult")
    override fun logout() {
        biometric.remove()
    }

    override fun setRememberMe(isRemembered: Boolean): Boolean =
        storage.put(isRemembered, "KEY_CHECK_USER_REMEMBERED")

    /** The remember-user checkbox: with it on, the next login keeps the user name. */
    fun setRememberUser(remember: Boolean) {
        setRememberMe(remember)
    }

    /** Forgets the credentials stored behind the biometric prompt. */
    fun clearCredentials() = logout()

    @SuppressLint("CheckResult")
    override fun configure(biometricConfiguration: BiometryConfiguration, listener: LoginCallbackHandler) {
        biometric.loadProfile(biometricConfiguration, listener)
    }

    override suspend fun login(
        credentials: LoginCredentials,
        biometry: BiometryConfiguration?
    ): Result<AuthToken?> = loginRemote(credentials).onSuccess {
        // The user name goes into the biometric store only when the remember-me flag is set.
        if (isLoggedIn()) {
            biometric.storePin(credentials.user)
        }
        // This block completes before onSuccess returns, and its outcome leaves login's Result
        // unchanged.
        withContext(Dispatchers.Main) {
            suspendCoroutine<Unit> { continuation ->
                try {
                    when (biometry) {
                        // Without a biometry configuration, login resumes at once and skips the
                        // biometric step.
                        null -> continuation.resume(Unit)
                        else -> biometric.login(
                            credentials,
                            biometry,
                            callback = BiometricLoginCallback(continuation = continuation)
                        )
                    }
                } catch (e: Throwable) {
                    // An exception from the biometric store is printed and then swallowed, so it
                    // does not leave login suspended.
                    e.printStackTrace()
                    continuation.resume(Unit)
                }
            }
        }
    }

    private suspend fun loginRemote(credentials: LoginCredentials): Result<AuthToken?> =
        when (val authenticator = PKCEAuthenticator.instance) {
            // This throws instead of returning a failed Result when PKCEAuthenticator has no
            // instance.
            null -> throw RuntimeException("You must call PKCEAuthenticator.init() before use it")
            else -> authenticator.getTokenByPassword(
                username = credentials.user,
                password = credentials.password
            )
        }

    /**
     * Bridges biometric store callbacks to login's suspended coroutine. A suspendCoroutine
     * continuation may be resumed only once, and a second resume throws IllegalStateException.
     */
    private inner class BiometricLoginCallback(
        private val continuation: Continuation<Unit>
    ) : AuthListener {

        override fun onReset() {
            // do nothing
        }

        override fun onLoginRequested(loginCredentials: LoginCredentials) {
            continuation.resume(Unit)
        }

        override fun onResult(exception: AuthException?) {
            // Any result, with or without an exception, removes the stored biometric data before
            // login resumes.
            biometric.remove()
            continuation.resume(Unit)
        }
    }
}
