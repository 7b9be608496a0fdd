package repository.coroutines

import api.model.RegisterModel
import app.model.RegisterDataModel
import mapper.resolveModel
import network.NetworkClient.Param
import network.ResultSink
import network.asResultSink
import io.reactivex.SingleEmitter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Post the info of the user to register
 *
 * Params:
 * $params body POST parameters
 */
internal suspend fun NetworkRenteViaRepository.registerCoroutine(endpoint: String
                                                                   , vararg body: Param
                                                                   , callback: ResultSink<RegisterModel>) {

    // The endpoint is chosen by the caller. The given Params are posted uncompressed, and the body
    // is converted with resolveModel on success.
    httpClient.post(endpoint
            , RegisterDataModel::class.java
            , *body
        )
        .onSuccess { callback.success(it.body.resolveModel()) }
        .onFailure { callback.error(it) }
}

/** The call as app.sync.PreferenceTask starts it in runBlocking (completion is unused): the outcome goes to the Single's emitter. */
class RegisterCoroutine(
    private val repository: NetworkRenteViaRepository,
    private val endpoint: String,
    private val headers: Array<Param>,
    private val emitter: SingleEmitter<RegisterModel>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.registerCoroutine(endpoint, *headers, callback = emitter.asResultSink())
}
