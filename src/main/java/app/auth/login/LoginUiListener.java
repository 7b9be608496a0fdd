/*
 * Host callbacks for loading state, login and reset clicks, and remember-user changes.
 */
package app.auth.login;

public interface LoginUiListener {
    void onLoadingChanged(boolean loading);

    void onLoginClicked();

    void onResetPasswordClicked();

    void onRememberUserChanged(boolean checked);
}
