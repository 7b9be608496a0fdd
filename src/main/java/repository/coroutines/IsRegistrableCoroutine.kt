package repository.coroutines

import api.model.RegistableModel
import api.model.RegistableRequestModel
import app.model.RegistableDataModel
import mapper.resolveModel
import network.NetworkClient.Param
import network.ResultSink
import network.asResultSink
import io.reactivex.SingleEmitter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Get the User info to decide if he/she is registrable
 *
 * Params:
 * $param request a RegistableRequestModel holding the nif of the user
 * $params headers GET query parameters
 */

internal suspend fun NetworkRenteViaRepository.isRegistrableCoroutine(request: RegistableRequestModel
                                                                        , vararg headers: Param.KeyValue
                                                                        , callback: ResultSink<RegistableModel>) {

    // The nif is appended directly with no separator and no encoding, so isRegistrableEndpoint has
    // to supply any trailing separator itself.
    httpClient.get("${endpointProvider.isRegistrableEndpoint}${request.nif}"
            , RegistableDataModel::class.java
            , *headers)
        .onSuccess { callback.success(it.body.resolveModel()) }
        .onFailure { callback.error(it) }
}

/** The call as app.sync.EventTaskHandler starts it in runBlocking (completion is unused): the outcome goes to the Single's emitter. */
class IsRegistrableCoroutine(
    private val repository: NetworkRenteViaRepository,
    private val request: RegistableRequestModel,
    private val headers: Array<Param.KeyValue>,
    private val emitter: SingleEmitter<RegistableModel>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.isRegistrableCoroutine(request, *headers, callback = emitter.asResultSink())
}
