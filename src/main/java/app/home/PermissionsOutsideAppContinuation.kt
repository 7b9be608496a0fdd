/*
 * Checks notification permissions from a coroutine scope and reports the Boolean result through
 * the callback. The callback runs only when both the registrar's shared instance and the view
 * model's permission manager exist.
 */
package app.home

import app.resolver.NotificationsEnabledResolver
import notifications.FirebaseTokenRegistrar
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PermissionsOutsideAppContinuation
(
    private val viewModel: HomeViewModel,
    private val callback: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Nothing to check until the registrar's shared instance exists.
    val provider = FirebaseTokenRegistrar.sharedInstance
        ?: run { Log.e(viewModel.tag, "No push providers: the consent check needs the registrar"); return }
    // A missing permission manager returns silently, without logging or calling back.
    val permissionManager = viewModel.systemPermissionManager ?: return
    callback(NotificationsEnabledResolver.checkPermissions(provider, permissionManager))
  }
}
