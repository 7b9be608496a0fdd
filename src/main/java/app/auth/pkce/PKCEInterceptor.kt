package app.auth.pkce

import com.rentevia.aas.authentication.model.AuthToken
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each request with the user's bearer token kept by the authenticator. A request that
 * already carries an Authorization header (e.g. a client-credentials token) goes out as it is, and
 * so does every request while no user token is stored. When the server answers 401, the token is
 * refreshed once with its refresh token and the request is sent again with the new one; concurrent
 * calls share one refresh.
 */
class PKCEInterceptor(private val authenticator: PKCEAuthenticator) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Authorization") != null) return chain.proceed(request)
        val authToken = authenticator.tokenStorage.get(AuthToken::class.java, "SH_AUTH_TOKEN")
        if (authToken?.accessToken == null) return chain.proceed(request)

        val response = chain.proceed(PKCEAuthenticator.buildAuthorizedRequest(chain, authToken))
        val refreshToken = authToken.refreshToken
        if (response.code != 401 || refreshToken == null) return response

        // One refresh at a time: a call whose token another call has just refreshed uses the new one
        // (a refresh token is good for one use).
        val refreshed = synchronized(authenticator) {
            val stored = authenticator.tokenStorage.get(AuthToken::class.java, "SH_AUTH_TOKEN")
            if (stored?.accessToken != null && stored.accessToken != authToken.accessToken) stored
            else runBlocking(block = authenticator.newToken(refreshToken)).getOrNull()
        }
        if (refreshed?.accessToken == null) return response
        response.close()
        return chain.proceed(PKCEAuthenticator.buildAuthorizedRequest(chain, refreshed))
    }
}
