/*
 * Gets OAuth tokens from the auth repository through the authorization-code, password,
 * client-credentials and refresh grants, and keeps the current token in secure storage under one
 * key. The code and password grants run inside applyTokenSubscription, which saves the token that
 * comes back or clears the key on any throw, while the refresh path saves the token itself.
 * Failures that need a new sign-in go through broadcastLoginRequired, which clears the stored
 * token and sends a local broadcast to receivers registered through setLoginReceiver. The
 * companion instance must be assigned before getInstance is called.
 */
package app.auth.pkce

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rentevia.aas.authentication.model.AuthConfiguration
import com.rentevia.aas.authentication.model.AuthToken
import com.rentevia.aas.authentication.net.AuthRepository
import com.rentevia.aas.authentication.net.CookiesRequest
import com.rentevia.aas.authentication.net.RefreshRequest
import com.rentevia.aas.authentication.net.SLCommunicationAuthRepository
import com.rentevia.aas.authentication.net.TokenAuthorizationCodeRequest
import com.rentevia.aas.authentication.net.TokenClientCredentialsRequest
import com.rentevia.aas.authentication.net.TokenCredentialsRequest
import com.rentevia.aas.authentication.net.UpdatePasswordRequest
import errors.AuthenticationException
import okhttp3.Interceptor
import okhttp3.Request
import storage.SecureStorage
import java.util.HashMap

class PKCEAuthenticator(
    private val context: Context,
    private val configuration: AuthConfiguration,
    tokenStorage: SecureStorage,
    authRepository: SLCommunicationAuthRepository
) {
    val tokenStorage: SecureStorage = tokenStorage
    private val authRepository: AuthRepository = authRepository
    private val verifierLength = 32
    private val unauthorizedCode = 401
    /**
     * Holds registered receivers under the key that setLoginReceiver returns, so
     * unsetLoginReceiver can find the exact object to unregister.
     */
    private val receivers = HashMap<Int, BroadcastReceiver>()

    // Stores the token produced by the block, or clears the stored token if the block fails.
    suspend fun applyTokenSubscription(block: suspend () -> AuthToken?): Result<AuthToken?> {
        return try {
            val authToken = block()
            tokenStorage.save(authToken, "SH_AUTH_TOKEN")
            Result.success(authToken)
        } catch (exception: Throwable) {
            tokenStorage.save(null, "SH_AUTH_TOKEN")
            Result.failure(exception)
        }
    }

    suspend fun getRefreshToken(refreshToken: String): Result<AuthToken?> {
        val response = authRepository.getRefreshToken(
            RefreshRequest(
                refreshToken,
                configuration.clientId,
                configuration.clientSecret, "refresh_token"
            )
        )
        // The map nests the inner Result chosen below inside the outer one, and getOrElse unwraps
        // it. A transport failure and a 401 both end as a failure after the login broadcast, while
        // any other code, such as 200 or 500, saves the body and succeeds.
        return response.map { apiResponse ->
            when (apiResponse.code) {
                unauthorizedCode -> Result.failure(broadcastLoginRequired())
                else -> {
                    val authToken = apiResponse.body
                    tokenStorage.save(authToken, "SH_AUTH_TOKEN")
                    Result.success(authToken)
                }
            }
        }.getOrElse { Result.failure(broadcastLoginRequired()) }
    }

    suspend fun getToken(code: String, verifier: String): Result<AuthToken?> {
        return applyTokenSubscription {
            val response = authRepository.getTokenAuthorizationCode(
                TokenAuthorizationCodeRequest(
                    code = code,
                    codeVerifier = verifier,
                    redirectUri = configuration.redirectUrl,
                    clientSecret = configuration.clientSecret,
                    clientId = configuration.clientId
                )
            )
            if (response.isFailure) {
                // Throwing instead of returning sends the failure through applyTokenSubscription's
                // catch, which hands it back as Result.failure.
                throw broadcastLoginRequired()
            }
            response.getOrThrow().body
        }
    }

    suspend fun getTokenByClientCredentials(): Result<AuthToken?> {
        val response = authRepository.getTokenClientCredentials(
            TokenClientCredentialsRequest(
                clientId = configuration.clientId,
                clientSecret = configuration.clientSecret
            )
        ).map { it.body }
        return when {
            // Unlike the other grants, this token is never written to storage, and a failure keeps
            // only its message, with a fixed text when the message is null.
            response.isFailure -> Result.failure(AuthenticationException(response.exceptionOrNull()?.message ?: "An exception has occurred"))
            else -> Result.success(response.getOrNull())
        }
    }

    suspend fun getTokenByPassword(username: String, password: String): Result<AuthToken?> {
        return applyTokenSubscription {
            val response = authRepository.getTokenByPassword(
                TokenCredentialsRequest(
                    username = username,
                    password = password,
                    clientSecret = configuration.clientSecret,
                    clientId = configuration.clientId
                )
            )
            if (response.isFailure) {
                throw broadcastLoginRequired()
            }

            val accessToken = response.getOrThrow().body.accessToken
            // When the access token is non-null, cookies are fetched with the same credentials and
            // their result is dropped, but anything thrown there lands in applyTokenSubscription's
            // catch and clears the stored token.
            accessToken?.also { token ->
                authRepository.getCookies(
                    token,
                    CookiesRequest(
                        user = username,
                        password = password,
                        secret = configuration.clientSecret,
                        client = configuration.clientId
                    )
                )
            }
            response.getOrThrow().body
        }
    }

    suspend fun requestUpdatePassword(nif: String): Result<Unit> {
        // Uses a fresh client-credentials token rather than the user's, and a failed grant or a
        // null access token both return an AuthenticationException with no message.
        val getToken = getTokenByClientCredentials().getOrNull()?.accessToken
            ?: return Result.failure(AuthenticationException(null))
        val response = authRepository.requestUpdatePassword(
            UpdatePasswordRequest(
                nif,
                getToken
            )
        )

        return when {
            response.isFailure -> Result.failure(AuthenticationException(response.exceptionOrNull()?.message ?: "An exception has occurred"))
            else -> Result.success(Unit)
        }
    }

    /**
     * Each call sends the broadcast and clears the stored token before returning the exception, so
     * callers either throw it or wrap it in Result.failure.
     */
    fun broadcastLoginRequired(): AuthenticationException {
        val intent = Intent("BROADCAST_LOGIN")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        tokenStorage.save(null, "SH_AUTH_TOKEN")
        return AuthenticationException(null)
    }

    /**
     * Runs onLoginRequired each time the login broadcast is sent; the returned key unregisters it.
     */
    fun setLoginReceiver(onLoginRequired: Function0<*>): Int {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { onLoginRequired() }
        }
        // The receiver's identity hash code is the key handed back to the caller.
        val key = System.identityHashCode(receiver)
        receivers[key] = receiver
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("BROADCAST_LOGIN"))
        return key
    }

    fun unsetLoginReceiver(key: Int) {
        // An unknown or already removed key does nothing.
        receivers.remove(key)?.let { LocalBroadcastManager.getInstance(context).unregisterReceiver(it) }
    }

    @JvmName("getCachedToken")
    fun getCachedToken(): Result<AuthToken> {
        val authToken = tokenStorage.get(AuthToken::class.java, "SH_AUTH_TOKEN")
        // A missing token counts as signed out, so reading the cache can itself fire the login
        // broadcast.
        return if (authToken != null) Result.success(authToken) else Result.failure(broadcastLoginRequired())
    }

    companion object {
        /** Java reads and sets this as a static field (null until STLCApp or the splash sets it). */
        @get:JvmName("instanceValue")
        lateinit var instance: PKCEAuthenticator

        /**
         * While instance is unassigned this throws RuntimeException, not the
         * UninitializedPropertyAccessException that a direct read would raise.
         */
        @JvmStatic
        fun getInstance(): PKCEAuthenticator =
            if (::instance.isInitialized) instance else throw RuntimeException("You must call PKCEAuthenticator.init() before use it")

        internal fun buildAuthorizedRequest(
            chain: Interceptor.Chain,
            authToken: AuthToken
        ): Request {
            val header = "Bearer ${authToken.accessToken}"
            // header() replaces any Authorization header already on the request instead of adding
            // a second one.
            return chain.request().newBuilder().header("Authorization", header).build()
        }
    }
}
