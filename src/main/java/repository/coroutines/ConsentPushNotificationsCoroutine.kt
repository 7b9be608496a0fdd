package repository.coroutines

import api.model.PushNotificationsModel
import app.model.ConsentPushNotificationsDataModel
import mapper.resolveModel
import network.NetworkClient.Param
import network.ResultSink
import network.asResultSink
import io.reactivex.SingleEmitter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Get the User push notifications consent data
 *
 * Params:
 * $param consentId a code representing the client unique identification
 * $params headers GET query parameters
 */
internal suspend fun NetworkRenteViaRepository.consentPushNotificationsCoroutine(consentId: String
                                                                                   , vararg headers: Param.KeyValue
                                                                                   , callback: ResultSink<PushNotificationsModel>) {

    // consentId is interpolated into the path as is, without encoding. Client failures and mapped
    // HTTP errors both go to callback.error.
    httpClient.get("${endpointProvider.consentPushNotificationsEndpoint}/$consentId"
            , ConsentPushNotificationsDataModel::class.java
            , *headers)
        .onSuccess { callback.success(it.body.resolveModel()) }
        .onFailure { callback.error(it) }
}

/** The call as app.sync.PreferenceTask starts it in runBlocking (completion is unused): the outcome goes to the Single's emitter. */
class ConsentPushNotificationsCoroutine(
    private val repository: NetworkRenteViaRepository,
    private val consentId: String,
    private val headers: Array<Param.KeyValue>,
    private val emitter: SingleEmitter<PushNotificationsModel>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.consentPushNotificationsCoroutine(consentId, *headers, callback = emitter.asResultSink())
}
