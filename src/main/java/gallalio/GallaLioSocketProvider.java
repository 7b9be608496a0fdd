package gallalio;

import android.content.Context;

import app.ssl.SslSocketConfig;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import resolver.ViewModelResolver;

import v1.b_2;

import zc.Intrinsics;

/**
 * Supplies the trust manager and the TLS socket factory from b_2.a(). Both methods throw
 * IllegalStateException while b_2.b is null.
 */
public final class GallaLioSocketProvider implements SslSocketConfig {
    public final ViewModelResolver gallaLio;

    @Override
    public final X509TrustManager getTrustManager2() {
        if (b_2.b == null) {
            throw new IllegalStateException("GallaLio has not been initialized");
        }

        X509TrustManager trustManager = b_2.a();
        Intrinsics.e(trustManager, "getInstance().getTrustManager(serverName)");
        return trustManager;
    }

    @Override
    public SSLSocketFactory getSocketFactory() {
        if (b_2.b == null) {
            throw new IllegalStateException("GallaLio has not been initialized");
        }

        SSLSocketFactory socketFactory;
        try {
            // A new TLS context is built on every call, so each factory is separate. The null key
            // managers and random source are left to the provider's defaults.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{b_2.a()}, null);
            socketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            // Checked errors become an unchecked exception. The cause is only printed, not
            // attached to the thrown exception.
            throw new IllegalStateException("Should not happen");
        }

        Intrinsics.e(socketFactory, "getInstance().getSSLSocketFactory(serverName)");
        return socketFactory;
    }

    public GallaLioSocketProvider(final Context context) {
        Intrinsics.f(context, "context");

        gallaLio = new ViewModelResolver(context);
    }
}
