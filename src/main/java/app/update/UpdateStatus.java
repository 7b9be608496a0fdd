/*
 * Names the five states an update check can report.
 */
package app.update;

public enum UpdateStatus {
    PENDING, UPDATE_AVAILABLE, UPDATED, APP_BLOCKED, CANCELLED
}
