/*
 * Abstract base holding a mutable, possibly null Fragment that PermissionRequester reads when
 * mapping permission results.
 */
package app.permissions;

import androidx.fragment.app.Fragment;

public abstract class FragmentHolder {
    public Fragment fragment;
}
