package network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The one setting that sends the app's HTTP calls to the stand-in server: when the system property
 * "standin.url" holds a base URL (e.g. http://127.0.0.1:8089), every request of a client built by
 * RetrofitUniversalApi goes to that scheme, host and port, path and query unchanged. Unset, the
 * code's URLs stand.
 */
object StandIn {
    const val PROPERTY = "standin.url"

    /** The stand-in's base URL, or null when the setting is unset. */
    @JvmStatic
    fun baseUrl(): HttpUrl? = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl()

    /** Rewrites each request's scheme, host and port to the stand-in's, read at each request. */
    @JvmField
    val interceptor: Interceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val standIn = baseUrl() ?: return chain.proceed(chain.request())
            val request = chain.request()
            val url = request.url.newBuilder().scheme(standIn.scheme).host(standIn.host).port(standIn.port).build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }
}
