package build

import network.StandIn
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Addresses of the web pages the app opens outside its portal: the claim assistant's page. With
 * the stand-in setting (network.StandIn) set, the page's scheme, host and port are the
 * stand-in's, as for every server call; unset, the address stands.
 */
class BuildManager {

    /** The claim assistant's page, to which the assistant's query (name, tlf, usertoken) is added. */
    fun assistantUrl(): String {
        val standIn = StandIn.baseUrl() ?: return ASSISTANT_URL
        return ASSISTANT_URL.toHttpUrl().newBuilder().scheme(standIn.scheme).host(standIn.host).port(standIn.port).build().toString()
    }

    companion object {
        const val ASSISTANT_URL = "https://webview.example/assistant/build.html"
    }
}
