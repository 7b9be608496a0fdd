package repository.coroutines

import api.model.PushNotificationsModel
import app.model.ConsentPushNotificationsDataModel
import mapper.toPushNotificationsModel
import network.NetworkClient
import reactive.ResultSink

class SetConsentPushCoroutine(
    private val repository: NetworkRepository,
    private val headers: Array<NetworkClient.Param>,
    private val resultSink: ResultSink<PushNotificationsModel>
) {
    suspend operator fun invoke() {
        val url = "https://apis.insurer.example/consentimientos/v1/consentimientos"
        // Retry is off. The body is parsed as ConsentPushNotificationsDataModel, then mapped to
        // PushNotificationsModel before it reaches the sink.
        val result = repository.httpClient.post(
            url = url,
            clazz = ConsentPushNotificationsDataModel::class.java,
            headers = *headers,
            retry = false
        )
        result
            .onSuccess { response ->
                resultSink.onSuccess(toPushNotificationsModel(response.body))
            }
            .onFailure { resultSink.onError(it) }
    }
}
