/*
 * Callbacks for token registration and updates, a suspending notification-permission check, and a
 * per-listener id.
 */
package notifications;

import app.permissions.PermissionStateProvider;
import kotlin.coroutines.Continuation;

public interface TokenListener {

    void onTokenReceived(String token);

    void onRegistrationStarted();

    void onTokenUpdated(String token);

    Object checkPermissions(PermissionStateProvider provider, Continuation<? super Boolean> continuation);

    String getId();

}
