/*
 * Error-recovery function for createSettingFlow: when reading a stored PermissionItem fails, it
 * picks a default by key, optionally appends it to settingsList the way AddToListHandler does on
 * success, and returns it as the Single's value. Known keys get their own id and description, all
 * others a blank item.
 */
package app.settings;

import io.reactivex.functions.Function;
import permission2.PermissionItem;
import permission2.PermissionLink;
import kotlin.jvm.internal.Intrinsics;

// Builds a disabled default item when a setting cannot be read.
public final class SettingFallbackMapper implements Function {
    public final SettingsViewModel viewModel;
    public final String key;
    public final boolean addToList;

    public SettingFallbackMapper(SettingsViewModel viewModel, String key, boolean addToList) {
        this.viewModel = viewModel;
        this.key = key;
        this.addToList = addToList;
    }

    @Override
    public final Object apply(Object value) {
        Throwable it = (Throwable)value;
        SettingsViewModel owner = viewModel;
        // These checks throw NullPointerException naming the field if the captured view model, key
        // or throwable is null.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        String settingKey = key;
        Intrinsics.checkNotNullParameter(settingKey, "$key");
        Intrinsics.checkNotNullParameter(it, "it");
        PermissionItem fallbackPermission;
        // Switches on the key's hash and then calls equals, which catches a different string
        // sharing the hash; for example a key hashing to 177853405 that is not
        // PREF_SETTING_NOTIFICATIONS falls to the blank item below.
        switch(settingKey.hashCode()) {
            case -289435776:
                if (settingKey.equals("PREF_SETTING_LOCATION")) {
                    fallbackPermission = new PermissionItem("PREF_SETTING_LOCATION", "Doy permiso para usar los datos de mi " + "localización", false, (PermissionLink)null, false, 12);
                    break;
                }

                fallbackPermission = new PermissionItem("", "", false, (PermissionLink)null, false, 28);
                break;
            case 177853405:
                if (settingKey.equals("PREF_SETTING_NOTIFICATIONS")) {
                    fallbackPermission = new PermissionItem("PREF_SETTING_NOTIFICATIONS", "Enviarme notificaciones con novedades sobre nuevas polizas", false, (PermissionLink)null, false, 12);
                    break;
                }

                fallbackPermission = new PermissionItem("", "", false, (PermissionLink)null, false, 28);
                break;
            case 1035310637:
                if (settingKey.equals("PREF_SETTING_BIOMETRIC")) {
                    fallbackPermission = new PermissionItem("PREF_SETTING_BIOMETRIC", "Doy permiso para usar sistemas biometricos para identificarme", false, (PermissionLink)null, false, 12);
                    break;
                }

                fallbackPermission = new PermissionItem("", "", false, (PermissionLink)null, false, 28);
                break;
            // Any key outside the three known ones gets the same blank item with empty id and
            // text.
            default:
                fallbackPermission = new PermissionItem("", "", false, (PermissionLink)null, false, 28);
        }

        // Without this the list would lack the setting whenever its read fails; with addToList
        // false the fallback is only returned, not stored.
        if (addToList) {
            owner.settingsList.add(fallbackPermission);
        }

        return fallbackPermission;
    }
}
