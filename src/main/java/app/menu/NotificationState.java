/*
 * Outcomes of a notification toggle; ShowMessageRef switches on their ordinals, so their order
 * matters.
 */
package app.menu;

public enum NotificationState {

    NOTIFICATION_ACTIVATED,
    NOTIFICATION_DEACTIVATED,
    NOTIFICATION_PERMISSION_DISABLED,
    SOMETHING_WENT_WRONG;

    private NotificationState() {
    }
}
