package repository.coroutines

import api.model.InteractionDataModel
import network.NetworkClient
import network.ResultSink
import repository.coroutines.NetworkRenteViaRepository as NetworkRepository

class SaveInteractionCoroutine(
    private val repository: NetworkRepository,
    private val interaction: InteractionDataModel,
    private val headers: Array<NetworkClient.Param.KeyValue>,
    private val resultSink: ResultSink<Boolean>
) {
    suspend operator fun invoke() {
        val url = "https://apis.insurer.example/clientes-onboarding/v1/clientes/" + interaction.clientId +
            "/interacciones?tipoInteraccion=" + interaction.interactionType
        // Retry is off, so one failed request goes straight to the sink as an error. Success
        // always reports true and ignores any body.
        repository.httpClient.request(url = url, headers = *headers, retry = false)
            .onSuccess { resultSink.success(true) }
            .onFailure { resultSink.error(it) }
    }
}
