/*
 * Exposes an X509 trust manager together with an SSL socket factory for socket setup.
 */
package app.ssl;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public interface SslSocketConfig {
   X509TrustManager getTrustManager();

   SSLSocketFactory getSocketFactory();
}
