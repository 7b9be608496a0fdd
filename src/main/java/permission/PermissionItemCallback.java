/*
 * A two-argument function that serves as the adapter's onItemToggle. It forwards the toggled item
 * to the layout configuration's itemCheckedListener when both exist, and then always asks the
 * layout to refresh its confirm button. The list argument is checked for null and otherwise
 * ignored.
 */
package permission;

import com.rentevia.aas.permission.PermissionLayout;

import java.util.List;

import kotlin.Unit;

import permission2.PermissionItem;
import permission2.PermissionLayoutConfiguration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionItemCallback extends Lambda implements Function2 {
    public final PermissionLayout layout;

    @Override
    public final Object invoke(final Object itemObj, final Object listObj) {
        final PermissionItem permissionItem = (PermissionItem) itemObj;
        final List list = (List) listObj;

        Intrinsics.checkNotNullParameter(permissionItem, "item");

        Intrinsics.checkNotNullParameter(list, "$noName_1");

        final PermissionLayout permissionLayout = layout;

        PermissionLayoutConfiguration configuration = permissionLayout.getConfiguration();
        // With no configuration or no listener, the item is not forwarded, but the button refresh
        // below still runs.
        if (configuration != null) {
            Function1<PermissionItem, Unit> listener = configuration.itemCheckedListener;

            if (listener != null) {
                listener.invoke(permissionItem);
            }
        }

        // Runs on every toggle, so the confirm button reflects the item's new active state.
        permissionLayout.updateConfirmButton();
        return Unit.INSTANCE;
    }

    public PermissionItemCallback(final PermissionLayout permissionLayout) {
        // The 2 passed to Lambda is this function's arity: the item and the list.
        super(2);

        layout = permissionLayout;
    }
}
