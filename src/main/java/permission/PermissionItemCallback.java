package permission;

import com.rentevia.aas.permission.PermissionLayout;

import java.util.List;

import oc.Unit;

import permission2.PermissionItem;
import permission2.PermissionLayoutConfiguration;

import yc.Function1;
import yc.Function2;

import zc.Intrinsics;
import zc.Lambda;

/**
 * Runs on every item toggle. It passes the item to the configured checked listener, if one exists,
 * and then refreshes the confirm button. The list argument is not used.
 */
public final class PermissionItemCallback extends Lambda implements Function2 {
    public final PermissionLayout layout;

    @Override
    public final Object g(final Object itemObj, final Object listObj) {
        final PermissionItem permissionItem = (PermissionItem) itemObj;
        final List list = (List) listObj;

        Intrinsics.f(permissionItem, "item");

        Intrinsics.f(list, "$noName_1");

        final PermissionLayout permissionLayout = layout;

        PermissionLayoutConfiguration configuration = permissionLayout.getConfiguration();
        // If there is no configuration or no listener, the listener step is skipped without error.
        if (configuration != null) {
            Function1<PermissionItem, Unit> listener = configuration.itemCheckedListener;

            if (listener != null) {
                listener.i(permissionItem);
            }
        }

        // This always runs, even with no listener, so the button state follows every toggle.
        permissionLayout.updateConfirmButton();
        return Unit.a;
    }

    public PermissionItemCallback(final PermissionLayout permissionLayout) {
        super(2);

        layout = permissionLayout;
    }
}
