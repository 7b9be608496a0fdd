package notifications;

import app.permissions.PermissionStateProvider;

public interface TokenListener {

    void onTokenReceived(String token);

    void onRegistrationStarted();

    void onEvent(String event);

    /**
     * Suspend-style call: it returns a result or a suspension marker and resumes through the
     * continuation.
     */
    Object isEnabled(PermissionStateProvider provider, AreNotificationsEnabledContinuation continuation);

    String getId();

}
