package repository.coroutines

import api.model.RegisterModel
import app.model.RegisterDataModel
import mapper.resolveModel
import network.NetworkClient.Param
import network.ResultSink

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
            , jsonBody = true
        )
        .onSuccess { callback.success(it.body.resolveModel()) }
        .onFailure { callback.error(it) }
}
