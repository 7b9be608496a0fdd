package app.permissions;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * The state of the notification permission as the fragment's screen sees it. Below API 33 posting
 * needs no runtime permission, so it counts as granted there.
 */
public final class SystemPermissionManager extends FragmentHolder implements PermissionStateProvider {

    public SystemPermissionManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public PermissionState getState() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
            return PermissionState.GRANTED;
        }
        return fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                ? PermissionState.NOT_GRANTED_SHOULD_EXPLAIN
                : PermissionState.NOT_GRANTED;
    }
}
