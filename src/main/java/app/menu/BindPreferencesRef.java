/*
 * Function reference that applies a list of permission items to MenuFragment's switches. invoke
 * walks the list, and for the notification, location and biometric keys it sets the matching
 * switch in the fragment's binding from the item's active flag. Other ids are skipped, and every
 * item is skipped while the binding is null. When an id appears twice the later item wins, because
 * both set the same switch.
 */
package app.menu;

import android.widget.Switch;

import com.rentevia.mobileui.ui.menu.MenuFragment;

import databinding.MenuBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import permission2.PermissionItem;

import java.util.List;

public final class BindPreferencesRef extends FunctionReferenceImpl implements Function1 {
    public BindPreferencesRef(Object receiver) {
        // Describes the referenced method: one parameter, bound to the given fragment,
        // onBindPreferences taking a List.
        super(1, receiver, MenuFragment.class, "onBindPreferences", "onBindPreferences(Ljava/util/List;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        Iterable<PermissionItem> permissions = (List)p0;
        // A null list throws here before any switch changes.
        Intrinsics.checkNotNullParameter(permissions, "p0");
        MenuFragment menuFragment = (MenuFragment) this.receiver;
        Switch switchView;
        for (PermissionItem permission : permissions) {
            // Reset for each item so a switch found for an earlier item is never reused for a
            // later one.
            switchView = null;

            // A null id throws NullPointerException, because a string switch hashes its value.
            switch (permission.id) {
                case "PREF_SETTING_NOTIFICATIONS": {
                    MenuBinding binding = menuFragment.binding;
                    if (binding != null) {
                        switchView = binding.notificationSwitch;
                    }

                    if (switchView != null) {
                        switchView.setChecked(permission.active);
                    }
                    break;
                }
                case "PREF_SETTING_LOCATION": {
                    MenuBinding binding = menuFragment.binding;
                    if (binding != null) {
                        switchView = binding.locationSwitch;
                    }

                    if (switchView != null) {
                        switchView.setChecked(permission.active);
                    }
                    break;
                }
                case "PREF_SETTING_BIOMETRIC": {
                    MenuBinding binding = menuFragment.binding;
                    if (binding != null) {
                        switchView = binding.biometricSwitch;
                    }

                    if (switchView != null) {
                        switchView.setChecked(permission.active);
                    }
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
