/*
 * Sets up TrustKit once, in the constructor, from the context's network security configuration,
 * and keeps it in trustKit for both getters. getSocketFactory calls getTrustManager and wraps the
 * pinning trust manager for SERVER_NAME in a new TLS SSLContext on each call, so every returned
 * factory is a separate instance.
 */
package gallalio;

import android.content.Context;

import app.ssl.SslSocketConfig;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import com.datatheorem.android.trustkit.TrustKit;

import kotlin.jvm.internal.Intrinsics;


/**
 * Supplies the pinning trust manager of the insurer's API host and a TLS socket factory using it,
 * from TrustKit set up with the app's network security configuration.
 */
public final class GallaLioSocketProvider implements SslSocketConfig {
    /** The host whose pins the trust manager checks. */
    public static final String SERVER_NAME = "apis.insurer.example";

    /**
     * Assigned only in the constructor; both getters throw IllegalStateException while it is null.
     */
    public final TrustKit trustKit;

    @Override
    public final X509TrustManager getTrustManager() {
        if (trustKit == null) {
            throw new IllegalStateException("GallaLio has not been initialized");
        }

        X509TrustManager trustManager = trustKit.getTrustManager(SERVER_NAME);
        Intrinsics.checkNotNullExpressionValue(trustManager, "getInstance().getTrustManager(serverName)");
        return trustManager;
    }

    @Override
    public SSLSocketFactory getSocketFactory() {
        if (trustKit == null) {
            throw new IllegalStateException("GallaLio has not been initialized");
        }

        SSLSocketFactory socketFactory;
        try {
            // A fresh context per call; the null key managers and null random source leave those
            // choices to the JSSE provider's defaults, so only trust is customised.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{getTrustManager()}, null);
            socketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            throw new IllegalStateException("Should not happen");
        }

        Intrinsics.checkNotNullExpressionValue(socketFactory, "getInstance().getSSLSocketFactory(serverName)");
        return socketFactory;
    }

    public GallaLioSocketProvider(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        trustKit = TrustKit.initializeWithNetworkSecurityConfiguration(context);
    }
}
