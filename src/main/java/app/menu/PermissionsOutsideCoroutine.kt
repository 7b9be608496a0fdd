package app.menu

import kotlinx.coroutines.coroutineScope
import notifications.FirebaseTokenRegistrar
import permission.arePermissionsGranted

/**
 * Throws if the registrar is not initialised. onResult is called once before this returns.
 */
suspend fun MenuViewModel.getPermissionsOutside(onResult: (Boolean) -> Unit) {
    coroutineScope {
        val provider = FirebaseTokenRegistrar.sharedInstance
            ?: throw IllegalStateException("You must initialize the provider first")
        onResult(arePermissionsGranted(provider, systemPermissionManager))
    }
}
