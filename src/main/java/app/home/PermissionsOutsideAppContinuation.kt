package app.home

import app.resolver.ViewModelResolver
import notifications.FirebaseTokenRegistrar

suspend fun PermissionsOutsideAppContinuation
(
    viewModel: HomeViewModel,
    callback: (Boolean) -> Unit
) {
    // Throws until the registrar's shared instance exists.
    val provider = FirebaseTokenRegistrar.sharedInstance
        ?: throw IllegalStateException("You must initialize the provider first")
    // The callback gets the permission check's result.
    callback(ViewModelResolver.checkPermissions(provider, viewModel.systemPermissionManager))
}
