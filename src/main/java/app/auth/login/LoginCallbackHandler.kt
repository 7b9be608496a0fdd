/*
 * Connects AuthListener events to LoginViewModel. A login request sets the loading flags, runs the
 * credentials login off the main thread and hands the result back to the view model.
 */
package app.auth.login

import app.auth.AuthException
import app.login.AuthListener
import androidx.lifecycle.viewModelScope
import com.rentevia.aas.authentication.model.LoginCredentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginCallbackHandler(private val viewModel: LoginViewModel) : AuthListener {
    override fun onReset() {}

    override fun onLoginRequested(loginCredentials: LoginCredentials) {
        viewModel.loadingState.value = true
        viewModel.configuration.loginUiListener.onLoadingChanged(true)
        viewModel.viewModelScope.launch {
            // withContext runs the login on Dispatchers.IO and returns its result, so
            // onLoginResult runs back on the dispatcher of viewModelScope.
            viewModel.onLoginResult(withContext(Dispatchers.IO) {
                viewModel.loginCredentialsManager.login(loginCredentials, null)
            })
        }
    }

    override fun onResult(exception: AuthException) {
        // Any nonzero code turns remember-user on. Code 0 leaves it as it is.
        if (exception.code != 0) {
            viewModel.onRememberUserChanged(true)
        }
    }
}
