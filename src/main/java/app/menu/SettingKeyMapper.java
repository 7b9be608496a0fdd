/*
 * RxJava function that maps an error to a fallback PermissionItem for one preference key. The
 * notification, location and biometric keys each produce an item that carries that key, and any
 * other key produces an item with an empty id. When notifyOnError is set, the fallback is also
 * added to the view model's permissionItemList before it is returned.
 */
package app.menu;

import permission2.PermissionItem;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class SettingKeyMapper implements Function {
    public final String key;
    public final boolean notifyOnError;
    public final MenuViewModel viewModel;

    public SettingKeyMapper(MenuViewModel viewModel, String key, boolean notifyOnError) {
        this.viewModel = viewModel;
        this.key = key;
        this.notifyOnError = notifyOnError;
    }

    @Override
    public final Object apply(Object value) {
        Throwable error = (Throwable)value;
        MenuViewModel viewModel = this.viewModel;
        // A null view model, key or error each throw here, before any item is built.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        String key = this.key;
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullParameter(error, "it");

        PermissionItem item;
        switch (key) {
            case "PREF_SETTING_NOTIFICATIONS":
                item = new PermissionItem("PREF_SETTING_NOTIFICATIONS", "", false, null, false, 12);
                break;
            case "PREF_SETTING_LOCATION":
                item = new PermissionItem("PREF_SETTING_LOCATION", "", false, null, false, 12);
                break;
            case "PREF_SETTING_BIOMETRIC":
                item = new PermissionItem("PREF_SETTING_BIOMETRIC", "", false, null, false, 12);
                break;
            default:
                item = new PermissionItem("", "", false, null, false, 28);
        }

        // Each error adds another item, so repeated failures for one key leave duplicates in the
        // list.
        if (this.notifyOnError) {
            viewModel.permissionItemList.add(item);
        }

        return item;
    }
}
