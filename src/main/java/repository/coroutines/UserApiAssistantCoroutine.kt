package repository.coroutines

import api.model.LoginApiAssistantModel
import app.model.LoginApiAssistantDataModel
import mapper.resolveModel
import network.NetworkClient.Param
import network.ResultSink

/**
 * Get the User credentials for authenticate against the Assistance Api
 *
 * Params:
 * $params headers GET query parameters
 */
internal suspend fun NetworkRenteViaRepository.userApiAssistantCoroutine(vararg headers: Param
                                                                           , callback: ResultSink<LoginApiAssistantModel>) {

    // This URL comes from serviceProvider, not endpointProvider. Each call invokes exactly one of
    // success or error.
    httpClient.get(serviceProvider.userApiAssistantEndpoint
            , LoginApiAssistantDataModel::class.java
            , *headers)
        .onSuccess { callback.success(it.body.resolveModel()) }
        .onFailure { callback.error(it) }
}
