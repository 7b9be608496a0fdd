package repository.coroutines

import api.model.RegistableModel
import api.model.RegistableRequestModel
import app.model.RegistableDataModel
import mapper.resolveModel
import network.NetworkClient.Param
import network.ResultSink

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
