/*
 * Logs in with the given username and password on Dispatchers.IO, with null as the second login
 * argument, and passes the result to the view model.
 */
package app.auth.login

import com.rentevia.aas.authentication.model.LoginCredentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoteLoginTask(
    private val viewModel: LoginViewModel,
    private val username: String,
    private val password: String,
) {
    suspend fun run() {
        viewModel.onLoginResult(withContext(Dispatchers.IO) {
            viewModel.loginCredentialsManager.login(LoginCredentials(username, password), null)
        })
    }
}
