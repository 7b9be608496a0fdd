package app.menu

import kotlinx.coroutines.coroutineScope
import notifications.FirebaseTokenRegistrar
import app.resolver.NotificationsEnabledResolver.checkPermissions as arePermissionsGranted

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

/**
 * The same check for callers that hand over a Kotlin or Java function: it gets whether the
 * notifications are enabled (see getPermissionsOutside).
 */
suspend fun PermissionsOutsideCoroutine(viewModel: MenuViewModel, onResult: Function1<Boolean, Any?>) =
    viewModel.getPermissionsOutside { onResult(it) }
