package repository.coroutines

import api.model.PushNotificationsModel
import app.model.ConsentPushNotificationsDataModel
import mapper.resolveModel
import network.NetworkClient.Param
import network.ResultSink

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
