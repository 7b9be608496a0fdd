/*
 * Inflates or binds the settings layout and holds typed references to its root and two required
 * children. inflate always ends in bind, so both paths check the same views and fail fast with the
 * missing view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rentevia.aas.permission.PermissionLayout;
import com.rentevia.apc.R;

/**
 * View binding of fragment_settings (written by hand: no binding classes are generated here).
 */
public final class SettingsBinding {
    public final ConstraintLayout root;
    public final PermissionLayout permissionLayout;
    public final ProgressBar progressBar;

    private SettingsBinding(ConstraintLayout root, PermissionLayout permissionLayout, ProgressBar progressBar) {
        this.root = root;
        this.permissionLayout = permissionLayout;
        this.progressBar = progressBar;
    }

    public final View getRoot() {
        return root;
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params. The view is added
        // by hand just when asked, so parent must be non-null if attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SettingsBinding bind(View view) {
        PermissionLayout permissionLayout = view.findViewById(R.id.plSettings);
        ProgressBar progressBar = view.findViewById(R.id.pbSettings);
        // If both views are missing, only the permission layout's ID is reported.
        if (permissionLayout == null || progressBar == null) {
            int missing = permissionLayout == null ? R.id.plSettings : R.id.pbSettings;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        return new SettingsBinding((ConstraintLayout) view, permissionLayout, progressBar);
    }
}
