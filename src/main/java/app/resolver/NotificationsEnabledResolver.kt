package app.resolver

import app.permissions.PermissionStateProvider
import notifications.FirebaseTokenRegistrar

/**
 * "Are notifications enabled?" for the screens: every push provider of the registrar answers for
 * itself (on API 33+ the notification permission first, then its own push state).
 */
object NotificationsEnabledResolver {

    /**
     * Each provider's answer under its id, asked one after the other.
     */
    @JvmStatic
    suspend fun areNotificationsEnabled(
        registrar: FirebaseTokenRegistrar,
        permissionStateProvider: PermissionStateProvider,
    ): Map<String, Boolean> {
        val results = HashMap<String, Boolean>()
        for (handler in registrar.handlers) {
            results[handler.id] = handler.checkPermissions(permissionStateProvider) as Boolean
        }
        return results
    }

    /**
     * True when every provider has its notifications enabled (and there is at least one).
     */
    @JvmStatic
    suspend fun checkPermissions(
        registrar: FirebaseTokenRegistrar,
        permissionStateProvider: PermissionStateProvider,
    ): Boolean {
        val results = areNotificationsEnabled(registrar, permissionStateProvider)
        return results.isNotEmpty() && results.values.all { it }
    }
}
