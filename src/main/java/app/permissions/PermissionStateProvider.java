package app.permissions;

/**
 * Single-method contract for anything that can report its current PermissionState.
 */
public interface PermissionStateProvider {
    PermissionState getState();
}
