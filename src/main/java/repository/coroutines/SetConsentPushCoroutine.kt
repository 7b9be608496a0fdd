/*
 * Posts a push-notification consent request to the consents endpoint and reports the outcome to a
 * ResultSink. The response is read as a ConsentPushNotificationsDataModel and mapped to a
 * PushNotificationsModel before it is delivered. Failures are passed to the sink unchanged. The
 * second constructor wraps a Single emitter as the sink, so callers based on RxJava receive the
 * mapped model or the error.
 */
package repository.coroutines

import api.model.PushNotificationsModel
import app.model.ConsentPushNotificationsDataModel
import mapper.toPushNotificationsModel
import network.NetworkClient
import network.ResultSink
import network.asResultSink
import io.reactivex.SingleEmitter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import repository.coroutines.NetworkRenteViaRepository as NetworkRepository

class SetConsentPushCoroutine(
    private val repository: NetworkRepository,
    private val headers: Array<NetworkClient.Param>,
    private val resultSink: ResultSink<PushNotificationsModel>
) : suspend (CoroutineScope) -> Unit {

    /** The call as app.sync starts it in runBlocking (completion is unused): the outcome goes to the Single's emitter. */
    @Suppress("UNUSED_PARAMETER")
    constructor(repository: NetworkRepository,  headers: Array<NetworkClient.Param>, emitter: SingleEmitter<PushNotificationsModel>, completion: Continuation<Unit>?) : this(repository, headers, emitter.asResultSink())

    /**
     * The scope parameter is ignored, and the call goes to the operator form.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val url = "https://apis.insurer.example/consentimientos/v1/consentimientos"
        // The caller's params are spread as they are into the request, and retry false means one
        // attempt.
        val result = repository.httpClient.post(
            path = url,
            responseType = ConsentPushNotificationsDataModel::class.java,
            params = *headers,
            retry = false
        )
        // Only the response body is mapped; success and failure each reach the sink once, through
        // exactly one of these branches.
        result
            .onSuccess { response ->
                resultSink.success(toPushNotificationsModel(response.body))
            }
            .onFailure { resultSink.error(it) }
    }
}
