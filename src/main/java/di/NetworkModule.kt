package di

import app.ssl.SslSocketConfig
import gallalio.GallaLioSocketProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import repository.RequestFactory
import repository.coroutines.EndpointProvider
import repository.coroutines.NetworkRenteViaRepository
import repository.coroutines.ServiceProvider
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * The HTTP side: the repository (RequestFactory) that every network use case calls, and the
 * pinning socket config it uses when pinning is on.
 */
object NetworkModule {
    @JvmField
    val module = module {
        single<SslSocketConfig> {
            val context = androidContext()
            // TrustKit is set up on first use only, so nothing pins while pinning is off.
            object : SslSocketConfig {
                private val provider by lazy { GallaLioSocketProvider(context) }

                override fun getTrustManager(): X509TrustManager = provider.trustManager

                override fun getSocketFactory(): SSLSocketFactory = provider.socketFactory
            }
        }
        single<RequestFactory> { NetworkRenteViaRepository(androidContext(), ServiceProvider(), EndpointProvider(), get()) }
    }
}
