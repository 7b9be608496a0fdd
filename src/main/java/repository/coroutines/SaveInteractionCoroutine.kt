/*
 * Records one client interaction by sending a request to the onboarding interactions endpoint,
 * with the client id in the path and the interaction type as a query parameter. The outcome goes
 * to a ResultSink: true on success, or the error on failure. The second constructor adapts a
 * Single emitter into that sink, so the same work can feed an RxJava Single.
 */
package repository.coroutines

import api.model.InteractionDataModel
import network.NetworkClient
import network.ResultSink
import network.asResultSink
import io.reactivex.SingleEmitter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import repository.coroutines.NetworkRenteViaRepository as NetworkRepository

class SaveInteractionCoroutine(
    private val repository: NetworkRepository,
    private val interaction: InteractionDataModel,
    private val headers: Array<NetworkClient.Param.KeyValue>,
    private val resultSink: ResultSink<Boolean>
) : suspend (CoroutineScope) -> Unit {

    /** The call as app.sync starts it in runBlocking (completion is unused): the outcome goes to the Single's emitter. */
    @Suppress("UNUSED_PARAMETER")
    constructor(repository: NetworkRepository, interaction: InteractionDataModel, headers: Array<NetworkClient.Param.KeyValue>, emitter: SingleEmitter<Boolean>, completion: Continuation<Unit>?) : this(repository, interaction, headers, emitter.asResultSink())

    /**
     * The coroutine scope is not used, so this form and the no-argument form do the same work.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // For example, a client id of 42 and a type of A give a path ending in
        // /clientes/42/interacciones?tipoInteraccion=A.
        val url = "https://apis.insurer.example/clientes-onboarding/v1/clientes/" + interaction.clientId +
            "/interacciones?tipoInteraccion=" + interaction.interactionType
        // The response body is ignored and any success is reported as true; with retry false, a
        // single failed attempt goes straight to the error.
        repository.httpClient.request(url = url, headers = *headers, retry = false)
            .onSuccess { resultSink.success(true) }
            .onFailure { resultSink.error(it) }
    }
}
