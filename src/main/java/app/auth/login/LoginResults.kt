package app.auth.login

import com.rentevia.aas.authentication.model.AuthToken

/**
 * Hands a login outcome to the view model: the token on success, the Throwable on failure.
 */
fun LoginViewModel.onLoginResult(result: Result<AuthToken?>) =
    LoginViewModel.handleLoginResult(this, result.getOrElse { it })
