package network.retrofit

import android.content.Context
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Tells the servers who calls: the app's package and version with the Android release as
 * User-Agent, and the device's language as Accept-Language.
 */
class ContextInterceptor(context: Context) : Interceptor {

    private val userAgent: String = run {
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        "${context.packageName}/${version ?: "unknown"} (Android ${Build.VERSION.RELEASE})"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .header("Accept-Language", Locale.getDefault().toLanguageTag())
            .build()
        return chain.proceed(request)
    }
}
