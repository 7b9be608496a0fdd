/*
 * The three outcomes a permission can have after a request, as produced by PermissionRequester.
 */
package app.permissions;

public enum PermissionState {
    GRANTED,
    NOT_GRANTED,
    NOT_GRANTED_SHOULD_EXPLAIN
}
