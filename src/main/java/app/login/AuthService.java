/*
 * Contract for an authentication backend. It is configured with biometry settings and a callback
 * handler, and reports availability, login state, user name and biometric status. It toggles
 * remember-me, logs out, and logs in through a Kotlin Continuation that receives a Result of
 * AuthToken.
 */
package app.login;

import com.rentevia.aas.authentication.model.AuthToken;
import com.rentevia.aas.authentication.model.LoginCredentials;

import app.auth.login.LoginCallbackHandler;
import app.biometry.BiometryConfiguration;

import kotlin.coroutines.Continuation;

import kotlin.Result;

public interface AuthService {
    void configure(BiometryConfiguration biometrySettings, LoginCallbackHandler callbackHandler);

    boolean isAvailable();

    boolean isLoggedIn();

    String getUserName();

    boolean setRememberMe(boolean enabled);

    boolean isBiometricEnabled();

    Object login(LoginCredentials loginCredentials, BiometryConfiguration biometrySettings,
                 Continuation<? super Result<AuthToken>> continuation);

    void logout();
}
