/*
 * Casts the received value to PreferenceModel and passes its Boolean data to
 * LoginViewModel.navigateAfterLogin.
 */
package app.permission

import api.model.PreferenceModel

internal class PermissionResultHandler(
    private val viewModel: LoginViewModel
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        LoginViewModel.navigateAfterLogin(viewModel, (value as PreferenceModel).data as Boolean)
    }
}
