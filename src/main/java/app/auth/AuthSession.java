/*
 * Contract for an authentication session: it logs in, restores a profile, exposes the token and
 * authenticated state, and can be removed. login and loadProfile return nothing and report through
 * the listener or callback they are given. Only login declares checked exceptions, five of them,
 * and its callers must handle each one.
 */
package app.auth;

import com.rentevia.aas.authentication.model.LoginCredentials;

import app.biometry.BiometryConfiguration;
import app.auth.login.LoginCallbackHandler;
import app.login.AuthListener;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public interface AuthSession {

    void login(LoginCredentials credentials, BiometryConfiguration configuration,
               AuthListener loginCallback) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, CertificateException;

    void loadProfile(BiometryConfiguration configuration,
                     LoginCallbackHandler callback);

    String getToken();

    boolean isAuthenticated();

    void remove();

    boolean isEnabled();

    void storePin(String pin);
}
