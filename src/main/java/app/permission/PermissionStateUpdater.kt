/*
 * Posts true to biometricState only when the received PermissionItem is active and the
 * constructor's state flag is also true.
 */
package app.permission

import api.model.PreferenceModel
import permission2.PermissionItem

internal class PermissionStateUpdater(
    private val viewModel: LoginViewModel,
    private val state: Boolean
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        viewModel.biometricState.postValue(
            ((value as PreferenceModel).data as PermissionItem).active && state
        )
    }
}
