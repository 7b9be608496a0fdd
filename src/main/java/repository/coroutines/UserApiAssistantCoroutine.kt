package repository.coroutines

import api.model.LoginApiAssistantModel
import app.model.LoginApiAssistantDataModel

/**
 * Get the User credentials for authenticate against the Assistance Api
 *
 * Params:
 * $params headers GET query parameters
 */
internal suspend fun NetworkRenteViaRepository.userApiAssistantCoroutine(vararg headers: Param.KeyValue
                                                                           , callback: ResultSink<LoginApiAssistantModel>) {

    // This URL comes from serviceProvider, not endpointProvider. Each call invokes exactly one of
    // success or error.
    httpClient.get(serviceProvider.userApiAssistantEndpoint
            , LoginApiAssistantDataModel::class.java
            , *headers)
        .onSuccess { callback.success(it.body.resolveModel()) }
        .onFailure { callback.error(it) }
}
