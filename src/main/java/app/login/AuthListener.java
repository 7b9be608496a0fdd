/*
 * Callback contract for login attempts: report a result carrying an AuthException, request login
 * with credentials, or reset.
 */
package app.login;

import com.rentevia.aas.authentication.model.LoginCredentials;

import app.auth.AuthException;

public interface AuthListener {
    void onResult(AuthException exception);

    void onLoginRequested(LoginCredentials loginCredentials);

    void onReset();
}
