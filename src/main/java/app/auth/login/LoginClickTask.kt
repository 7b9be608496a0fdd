/*
 * Runs a login started by a click, after the loading flags are set.
 */
package app.auth.login

import com.rentevia.aas.authentication.model.LoginCredentials
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LoginClickTask(
    private val viewModel: LoginViewModel,
    private val username: String,
    private val password: String,
) {
    suspend fun run() {
        viewModel.loadingState.value = true
        viewModel.configuration.loginUiListener.onLoadingChanged(true)
        val biometry = viewModel.configuration.biometry
        // With no biometry, the login goes to RemoteLoginTask in a new coroutine, so run() returns
        // without waiting for it. With biometry, run() suspends until the login returns, and the
        // biometry's storeBiometryConfiguration is passed to it.
        if (biometry == null) {
            viewModel.viewModelScope.launch {
                RemoteLoginTask(viewModel, username, password).run()
            }
        } else {
            viewModel.onLoginResult(withContext(Dispatchers.IO) {
                viewModel.loginCredentialsManager.login(LoginCredentials(username, password), biometry.storeBiometryConfiguration)
            })
        }
    }
}
