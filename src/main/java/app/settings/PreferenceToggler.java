/*
 * Applies a permission item toggled on the settings screen: it copies the item's active flag onto
 * the matching entry in the view model's settings list and then saves the preference.
 */
package app.settings;

import com.rentevia.mobileui.ui.settings.SettingsFragment;

import java.util.Iterator;

import api.model.PreferenceModel;
import kotlin.Unit;
import permission2.PermissionItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreferenceToggler extends Lambda implements Function1 {
    public final SettingsFragment fragment;

    public PreferenceToggler(SettingsFragment settingsFragment) {
        super(1);
        fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PermissionItem permissionItem = (PermissionItem) obj;
        Intrinsics.checkNotNullParameter(permissionItem, "it");
        SettingsViewModel viewModel = fragment.getViewModel();
        Object obj2 = null;
        // Searches in order for the first entry whose id equals the toggled item's id, compared
        // null-safely; with duplicate ids only the first entry is updated.
        Iterator it = viewModel.settingsList.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it.next();
            if (Intrinsics.areEqual(((PermissionItem) obj2).id, permissionItem.id)) {
                break;
            }
        }
        PermissionItem permissionItem2 = (PermissionItem) obj2;
        // When no entry matches, the list stays unchanged, but the preference is still saved
        // below.
        if (permissionItem2 != null) {
            permissionItem2.active = permissionItem.active;
        }
        viewModel.savePreference(new PreferenceModel(permissionItem, permissionItem.id));
        return Unit.INSTANCE;
    }
}
