package repository.coroutines

import android.content.Context
import app.auth.pkce.PKCEAuthenticator
import app.auth.pkce.PKCEInterceptor
import app.model.UserDataModel
import app.model.UserProfileDataModel
import app.ssl.SslSocketConfig
import network.ApiCall
import api.model.InteractionDataModel
import api.model.LoginApiAssistantModel
import api.model.LoginRequestModel
import api.model.PushNotificationsModel
import api.model.PushNotificationsRequestModel
import api.model.RegistableModel
import api.model.RegistableRequestModel
import api.model.RegisterModel
import api.model.RegisterStepRequest
import api.model.ApiErrorModel as RenteviaErrorModel
import api.model.UserInfoModel
import api.model.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.update.Utils
import mapper.resolveModel
import network.NetworkClient.Param
import network.retrofit.ContextInterceptor
import network.retrofit.RetrofitUniversalApi
import repository.RequestFactory

/**
 * An http client implementation using a {@link RetrofitUniversalApi} client.
 */

class NetworkRenteViaRepository(
    context: Context,
    internal val serviceProvider: ServiceProvider,
    internal val endpointProvider: EndpointProvider,
    securityManager: SslSocketConfig
) : RequestFactory {

    private val contentTypeHeader: String = "Content-Type"
    private val authorizationHeader: String = "Authorization"
    private val registrationStepKey: String = "pasoRegistro"
    private val contentType: String = "application/json"

    /**
     * Logging is on only when SSL pinning is off, and mocks are always off. The PKCE interceptor
     * is added before the context interceptor, so it runs first on every request.
     */
    internal val httpClient: RetrofitUniversalApi = RetrofitUniversalApi(trustAll = false, logBodies = !SSL_PINING_ENABLED) { builder ->
        builder.interceptors().add(PKCEInterceptor(PKCEAuthenticator.getInstance()))
        builder.interceptors().add(ContextInterceptor(context))

        // The pinned socket factory and trust manager are installed only when pinning is enabled.
        // Otherwise the client keeps the default trust.
        if (SSL_PINING_ENABLED)
            builder.sslSocketFactory(
                securityManager.socketFactory,
                securityManager.trustManager
            )
    }.apply {
        // Every error response from this client is turned into a Throwable by errorHandler below.
        errorMapper = this@NetworkRenteViaRepository::errorHandler
    }

    /**
     * Every status code, including 401 and 500, gives a RenteviaErrorModel with the code as
     * text. The body is rendered through a string template, so a null body becomes "null".
     */
    private fun errorHandler(code: Int, body: Any?): Throwable =
        when (code) {
            401 -> RenteviaErrorModel(code.toString(), "$body")
            500 -> RenteviaErrorModel(code.toString(), "$body")
            else -> RenteviaErrorModel(code.toString(), "$body")
        }

    /**
     * Each call starts a new coroutine on Dispatchers.IO that is not tied to any lifecycle, so the
     * callback is invoked from an IO thread.
     */
    override fun buildForSession(loginRequestModel: LoginRequestModel): ApiCall<LoginApiAssistantModel> =
        ApiCall { callback ->
            CoroutineScope(Dispatchers.IO).launch {
                userApiAssistantCoroutine(Param.KeyValue(contentTypeHeader, contentType), Param.Object(loginRequestModel), callback = callback)
            }
        }

    override fun buildForId(nif: String): ApiCall<PushNotificationsModel> =
        ApiCall { callback ->
            CoroutineScope(Dispatchers.IO).launch {
                consentPushNotificationsCoroutine(nif, Param.KeyValue(contentTypeHeader, contentType), callback = callback)
            }
        }

    override fun buildForUser(registerRequestModel: RegisterStepRequest): ApiCall<RegisterModel> =
        ApiCall { callback ->
            CoroutineScope(Dispatchers.IO).launch {
                // The step goes in the query, the api token in the Authorization header and the data as the JSON body.
                val step = Utils.channelName(registerRequestModel.registerStep)
                registerCoroutine("${endpointProvider.registerEndpoint}?$registrationStepKey=$step", Param.KeyValue(contentTypeHeader, contentType),
                    Param.KeyValue(authorizationHeader, "Bearer ${registerRequestModel.token}"), Param.Object(registerRequestModel.data), callback = callback)
            }
        }

    /**
     * Any failure, mapped HTTP errors included, returns null instead of throwing.
     */
    suspend fun getUserProfile(): UserProfileModel? =
        httpClient.get(endpointProvider.userProfileEndpoint
            , UserProfileDataModel::class.java
            , Param.KeyValue(contentTypeHeader, contentType))
            .map { it.body.resolveModel() }
            .getOrNull()

    override fun buildForRequest(registableRequestModel: RegistableRequestModel): ApiCall<RegistableModel> =
        ApiCall { callback ->
            CoroutineScope(Dispatchers.IO).launch {
                isRegistrableCoroutine(registableRequestModel, Param.KeyValue(contentTypeHeader, contentType),
                    Param.KeyValue(authorizationHeader, "Bearer ${registableRequestModel.token}"), callback = callback)
            }
        }

    /**
     * Unlike getUserProfile, no Content-Type header is sent. Failures also return null.
     */
    suspend fun getUserInfo(): UserInfoModel? =
        httpClient.get(endpointProvider.userInfoEndpoint
            , UserDataModel::class.java)
            .map { it.body.resolveModel() }
            .getOrNull()

    /**
     * The token comes from the client-credentials flow of the shared PKCEAuthenticator instance.
     */
    override fun buildDefault(): ApiCall<String> =
        ApiCall { callback ->
            CoroutineScope(Dispatchers.IO).launch {
                accessTokenCoroutine(callback)
            }
        }

    override fun buildForResult(consentPushNotificationsRequestModel: PushNotificationsRequestModel): ApiCall<PushNotificationsModel> =
        ApiCall { callback -> CoroutineScope(Dispatchers.IO).launch {
            SetConsentPushCoroutine(this@NetworkRenteViaRepository, arrayOf(Param.KeyValue(contentTypeHeader, contentType), Param.Object(consentPushNotificationsRequestModel)), callback)()
        } }

    /**
     * Records the interaction (tipoInteraccion) of the client; the result is true once it is stored.
     */
    override fun buildForEvent(interactionDataModel: InteractionDataModel): ApiCall<Boolean> =
        ApiCall { callback ->
            CoroutineScope(Dispatchers.IO).launch {
                SaveInteractionCoroutine(this@NetworkRenteViaRepository, interactionDataModel, arrayOf(Param.KeyValue(contentTypeHeader, contentType)), callback)()
            }
        }

    /** RequestFactory's suspend getCachedList: the user's profile, null on failure. */
    override suspend fun getCachedList(): UserProfileModel? = getUserProfile()

    /** RequestFactory's suspend getCachedValue: the user's info, null on failure. */
    override suspend fun getCachedValue(): UserInfoModel? = getUserInfo()

    /** Ends the session on this device: the stored auth token is removed. */
    fun logout(): ApiCall<Unit> =
        ApiCall { callback -> PKCEAuthenticator.getInstance().tokenStorage.save(null, "SH_AUTH_TOKEN"); callback.success(Unit) }
}
