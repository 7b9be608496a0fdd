/*
 * Implements AuthRepository by sending requests through one NetworkClient to URLs taken from
 * AuthConfiguration, and returns each outcome as a Result wrapping an ApiResponse. The four token
 * methods all post form-encoded data to tokenUrl and differ only in the grant parameters they
 * send. The cookie call posts to cookiesUrl with a bearer token, and the password update sends a
 * PUT. The client's cookie jar never attaches stored cookies to requests. Instead it copies every
 * cookie from a response into Android's process-wide CookieManager, so cookies received here
 * become readable by WebView code using that manager.
 */
package com.rentevia.aas.authentication.net

import android.webkit.CookieManager
import com.rentevia.aas.authentication.model.AuthConfiguration
import com.rentevia.aas.authentication.model.AuthToken
import network.ApiResponse
import network.NetworkClient
import network.NetworkClient.Param
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import network.retrofit.RetrofitUniversalApi

/**
 * debug and logBody are used only to build the client; authConfiguration supplies every endpoint
 * URL.
 */
class SLCommunicationAuthRepository(
    debug: Boolean = false,
    logBody: Boolean = false,
    private val authConfiguration: AuthConfiguration
) : AuthRepository {

    /**
     * The lambda customises the client builder so the cookie jar below applies to every call made
     * through universalApi.
     */
    private val universalApi: NetworkClient = RetrofitUniversalApi(
        debug,
        logBody,
        { builder ->
            builder.cookieJar(object : CookieJar {
                // Always empty, so OkHttp itself sends no cookies; cookies live only in
                // CookieManager.
                override fun loadForRequest(url: HttpUrl): MutableList<Cookie> =
                    mutableListOf()

                /**
                 * Guarda las cookies recibidas del servidor en el CookieManager de Android.
                 */
                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                    // Cookies are stored for the URL without its path
                    val path = url.encodedPath
                    val accountUrl = url.resolve("/")!!.toString().removeSuffix("/")
                    for (cookie in cookies) {
                        // Each cookie is written with its toString form, so attributes such as
                        // expiry and path go to CookieManager along with the value.
                        CookieManager.getInstance()
                            .setCookie(accountUrl, cookie.toString())
                    }
                }
            })
        })

    /**
     * Posts the user's credentials to the cookies endpoint
     * @param authToken bearer auth token
     * @param request CookiesRequest object
     */
    override suspend fun getCookies(
        authToken: String,
        request: CookiesRequest
    ): Result<ApiResponse<Unit>> {
        // Form key "cient-id" matches CookiesRequest's serialized name; the bearer token travels
        // as a separate KeyValue param rather than a KeyValue2 one.
        return universalApi.post(
            authConfiguration.cookiesUrl,
            Unit::class.java,
            Param.KeyValue2("cient-id", request.client),
            Param.KeyValue2("password", request.password),
            Param.KeyValue2("user", request.user),
            Param.KeyValue2("secret", request.secret),
            Param.KeyValue("Authorization", "Bearer $authToken"),
            formUrlencoded = true,
        )
    }

    /**
     * Request for new tokens given refresh token
     * @param request RefreshRequest
     */
    override suspend fun getRefreshToken(
        request: RefreshRequest
    ): Result<ApiResponse<AuthToken>> {
        // Exchanges the refresh token for an AuthToken; grantType comes from the request rather
        // than being fixed here.
        return universalApi.post(
            authConfiguration.tokenUrl,
            AuthToken::class.java,
            Param.KeyValue2("refresh_token", request.refreshToken),
            Param.KeyValue2("grant_type", request.grantType),
            Param.KeyValue2("client_secret", request.clientSecret),
            Param.KeyValue2("client_id", request.clientId),
            formUrlencoded = true,
        )
    }

    /**
     * Request for a new token given an authorization code
     * @param request TokenAuthorizationCodeRequest
     */
    override suspend fun getTokenAuthorizationCode(
        request: TokenAuthorizationCodeRequest
    ): Result<ApiResponse<AuthToken>> {
        // OAuth authorization-code exchange; code_verifier and redirect_uri must match the values
        // used when the code was obtained, or the server rejects it.
        return universalApi.post(
            authConfiguration.tokenUrl,
            AuthToken::class.java,
            Param.KeyValue2("code", request.code),
            Param.KeyValue2("redirect_uri", request.redirectUri),
            Param.KeyValue2("grant_type", request.grantType),
            Param.KeyValue2("client_secret", request.clientSecret),
            Param.KeyValue2("client_id", request.clientId),
            Param.KeyValue2("code_verifier", request.codeVerifier),
            formUrlencoded = true,
        )
    }

    /**
     * Request for a new token given credentials
     * @param request TokenCredentialsRequest
     */
    override suspend fun getTokenByPassword(
        request: TokenCredentialsRequest
    ): Result<ApiResponse<AuthToken>> {
        // Unlike the other token calls, the whole request object is passed, so the form field
        // names come from that object instead of being listed here.
        return universalApi.post(
            authConfiguration.tokenUrl,
            AuthToken::class.java,
            Param.Object(request),
            formUrlencoded = true,
        )
    }


    /**
     * Request for a new token given client credentials
     * @param request TokenClientCredentialsRequest
     */
    override suspend fun getTokenClientCredentials(
        request: TokenClientCredentialsRequest
    ): Result<ApiResponse<AuthToken>> {
        // Sends only client identity and grant type, with no user credentials.
        return universalApi.post(
            authConfiguration.tokenUrl,
            AuthToken::class.java,
            Param.KeyValue2("grant_type", request.grantType),
            Param.KeyValue2("client_secret", request.clientSecret),
            Param.KeyValue2("client_id", request.clientId),
            formUrlencoded = true,
        )
    }

    /**
     * Requests to update user password
     */
    override suspend fun requestUpdatePassword(
        request: UpdatePasswordRequest
    ): Result<ApiResponse<Unit>> {
        // resetPasswordUrl is a format template, e.g. ".../users/%s/password" with nif "X1" gives
        // ".../users/X1/password"; the only param is the bearer header, and the body is not
        // form-encoded.
        return universalApi.put(
                String.format(authConfiguration.resetPasswordUrl, request.nif),
                Param.KeyValue("Authorization", "Bearer ${request.authToken}"),
                formUrlencoded = false,
        )
    }
}
