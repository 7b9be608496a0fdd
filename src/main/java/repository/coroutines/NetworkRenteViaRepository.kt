/*
 * Builds the ApiCall for each request this repository offers, all through one shared httpClient.
 * Session and access-token calls launch a coroutine on Dispatchers.IO, which hands the result to
 * the ApiCall's callback. The other calls, except logout, wrap an app.sync task body as the source
 * of a Single. The client adds the PKCE and context interceptors, can pin TLS, and maps status
 * codes and bodies to RenteviaErrorModel through errorHandler. The two suspend getters return null
 * on any failure.
 */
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
import app.sync.EventTaskHandler
import app.sync.PreferenceTask
import app.sync.TaskHandler
import io.reactivex.SingleOnSubscribe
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
    @JvmField internal val endpointProvider: EndpointProvider,
    securityManager: SslSocketConfig
) : RequestFactory {

    /**
     * Header names and values read by the coroutine extensions in this package, such as the JSON
     * Content-Type pair.
     */
    @JvmField internal val contentTypeHeader: String = "Content-Type"
    @JvmField internal val authorizationHeader: String = "Authorization"
    @JvmField internal val registrationStepKey: String = "pasoRegistro"
    @JvmField internal val contentType: String = "application/json"

    /**
     * Bodies are logged only when pinning is off. The PKCE interceptor is added before the context
     * interceptor, so it sees each request first.
     */
    internal val httpClient: RetrofitUniversalApi = RetrofitUniversalApi(trustAll = false, logBodies = !SSL_PINNING_ENABLED) { builder ->
        builder.interceptors().add(PKCEInterceptor(PKCEAuthenticator.getInstance()))
        builder.interceptors().add(ContextInterceptor(context))

        // With pinning off, the socket factory and trust manager from securityManager stay unused.
        if (SSL_PINNING_ENABLED)
            builder.sslSocketFactory(
                securityManager.socketFactory,
                securityManager.trustManager
            )
    }.apply {
        // Set in apply after the client is built, as a bound reference, so the client's error
        // mapping runs errorHandler of this instance.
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
     * The new scope and its job are not kept, so the launched request cannot be cancelled from
     * here.
     */
    override fun buildForSession(loginRequestModel: LoginRequestModel): ApiCall<LoginApiAssistantModel> =
        ApiCall { callback ->
            CoroutineScope(Dispatchers.IO).launch {
                // The Content-Type pair and the login model both travel as params of the GET built
                // in userApiAssistantCoroutine.
                userApiAssistantCoroutine(Param.KeyValue(contentTypeHeader, contentType), Param.Object(loginRequestModel), callback = callback)
            }
        }

    /** The app.sync bodies run each call in runBlocking on the subscribing (background) thread. */
    override fun buildForId(nif: String): ApiCall<PushNotificationsModel> = ApiCall(PreferenceTask(0, this, nif).of())

    /**
     * Same task type as buildForId, with another selector number and the register step request as
     * argument.
     */
    override fun buildForUser(registerRequestModel: RegisterStepRequest): ApiCall<RegisterModel> = ApiCall(PreferenceTask(3, this, registerRequestModel).of())

    /**
     * Any failure, including a mapped RenteviaErrorModel, is dropped by getOrNull, so callers only
     * see null.
     */
    override suspend fun getUserProfile(): UserProfileModel? =
        httpClient.get(endpointProvider.userProfileEndpoint
            , UserProfileDataModel::class.java
            , Param.KeyValue(contentTypeHeader, contentType))
            .map { it.body.resolveModel() }
            .getOrNull()

    /**
     * EventTaskHandler also backs buildForEvent; the two differ by selector number and argument.
     */
    override fun buildForRequest(registableRequestModel: RegistableRequestModel): ApiCall<RegistableModel> = ApiCall(EventTaskHandler(2, this, registableRequestModel).of())

    /**
     * Unlike getUserProfile, no Content-Type header is sent; failures likewise become null.
     */
    override suspend fun getUserInfo(): UserInfoModel? =
        httpClient.get(endpointProvider.userInfoEndpoint
            , UserDataModel::class.java)
            .map { it.body.resolveModel() }
            .getOrNull()

    override fun buildDefault(): ApiCall<String> =
        ApiCall { callback ->
            CoroutineScope(Dispatchers.IO).launch {
                // The token request goes through PKCEAuthenticator's client-credentials call
                // rather than httpClient.
                accessTokenCoroutine(callback)
            }
        }

    /**
     * TaskHandler, not PreferenceTask, backs the consent result, with the consent request model as
     * argument.
     */
    override fun buildForResult(consentPushNotificationsRequestModel: PushNotificationsRequestModel): ApiCall<PushNotificationsModel> =
        ApiCall(TaskHandler(0, this, consentPushNotificationsRequestModel).of())

    /**
     * Records the interaction (tipoInteraccion) of the client; the result is true once it is stored.
     */
    override fun buildForEvent(interactionDataModel: InteractionDataModel): ApiCall<Boolean> = ApiCall(EventTaskHandler(0, this, interactionDataModel).of())

    /** A merged app.sync body as the source of the call's Single. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> SingleOnSubscribe<*>.of(): SingleOnSubscribe<T> = this as SingleOnSubscribe<T>

    /** Ends the session on this device: the stored auth token is removed. */
    fun logout(): ApiCall<Unit> =
        ApiCall { callback -> PKCEAuthenticator.getInstance().tokenStorage.save(null, "SH_AUTH_TOKEN"); callback.success(Unit) }
}
