/*
 * Handles the confirm action on the settings screen. It reads the active flags of the location,
 * notifications and biometric entries from the view model's settings list and reports them in an
 * analytics event. It then either triggers navigation or reloads the user profile, and finally
 * shows the progress bar. The list passed in is only null-checked.
 */
package app.settings;

import android.widget.ProgressBar;

import com.rentevia.mobileui.ui.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.databinding.SettingsBinding;
import kotlin.Unit;
import permission2.PermissionItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.analytics.AnalyticsEvent;

public final class SettingsFragmentUpdater extends Lambda implements Function1 {
    public final SettingsFragment fragment;

    public SettingsFragmentUpdater(SettingsFragment settingsFragment) {
        super(1);
        fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object permissionItem;
        Object permissionItem2;
        Object permissionItem3;
        Intrinsics.checkNotNullParameter((List) obj, "it");
        SettingsFragment settingsFragment = fragment;
        SettingsViewModel viewModel = settingsFragment.getViewModel();
        ArrayList arrayList = viewModel.settingsList;
        // Each of the three scans returns the first entry with the given id; a missing entry
        // counts as inactive.
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                permissionItem = null;
                break;
            }
            permissionItem = it.next();
            if (Intrinsics.areEqual(((PermissionItem) permissionItem).id, "PREF_SETTING_LOCATION")) {
                break;
            }
        }
        PermissionItem permissionItem4 = (PermissionItem) permissionItem;
        boolean z = permissionItem4 != null ? permissionItem4.active : false;
        Iterator it2 = arrayList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                permissionItem2 = null;
                break;
            }
            permissionItem2 = it2.next();
            if (Intrinsics.areEqual(((PermissionItem) permissionItem2).id, "PREF_SETTING_NOTIFICATIONS")) {
                break;
            }
        }
        PermissionItem permissionItem5 = (PermissionItem) permissionItem2;
        boolean z2 = permissionItem5 != null ? permissionItem5.active : false;
        Iterator it3 = arrayList.iterator();
        while (true) {
            if (!it3.hasNext()) {
                permissionItem3 = null;
                break;
            }
            permissionItem3 = it3.next();
            if (Intrinsics.areEqual(((PermissionItem) permissionItem3).id, "PREF_SETTING_BIOMETRIC")) {
                break;
            }
        }
        PermissionItem permissionItem6 = (PermissionItem) permissionItem3;
        boolean z3 = permissionItem6 != null ? permissionItem6.active : false;
        // The flags go in the order location, notifications, biometric; for example, a list with
        // notifications active, biometric inactive and no location entry sends (false, true,
        // false).
        viewModel.sendAnalyticEvent(new AnalyticsEvent.ConsentConfirmClick(z, z2, z3));
        // An active notifications entry emits Unit on _navigation instead of loading the profile;
        // loadUserProfile is called with false only when that entry is inactive or missing.
        if (z2) {
            viewModel._navigation.setValue(Unit.INSTANCE);
        } else {
            viewModel.loadUserProfile(false);
        }
        // The binding is checked only after the event and navigation steps, so a null binding
        // throws with those steps already done; visibility 0 is View.VISIBLE.
        SettingsBinding settingsBinding = settingsFragment.binding;
        if (settingsBinding != null) {
            ((ProgressBar) settingsBinding.progressBar).setVisibility(0);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingsBinding");
        throw null;
    }
}
