package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rentevia.aas.permission.PermissionLayout;

/**
 * View binding of fragment_permission (written by hand: no binding classes are generated here).
 */
public final class FragmentPermissionBinding {
    public final int layoutId;
    public final ConstraintLayout root;
    public final PermissionLayout permissionLayout;

    /**
     * layoutId is the id the binding was built for (12 for fragment_permission); it is kept only
     * for reference.
     */
    public FragmentPermissionBinding(int layoutId, ConstraintLayout root, PermissionLayout permissionLayout) {
        this.layoutId = layoutId;
        this.root = root;
        this.permissionLayout = permissionLayout;
    }

    public final View getRoot() {
        return root;
    }
}
