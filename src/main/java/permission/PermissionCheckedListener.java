/*
 * Bound by the adapter to one row's item. When the checkbox changes, it writes the new state into
 * that item's active flag. It then calls the adapter's onItemToggle with the item and the
 * adapter's item list.
 */
package permission;

import android.widget.CompoundButton;

import java.util.List;

import kotlin.Unit;

import permission2.PermissionItem;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PermissionItem permissionItem;
    public final PermissionAdapter adapter;

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        PermissionItem permissionItem = this.permissionItem;
        PermissionAdapter adapter = this.adapter;

        Intrinsics.checkNotNullParameter(permissionItem, "$permissionItem");

        Intrinsics.checkNotNullParameter(adapter, "this$0");

        // The item is changed before the callback runs, so the callback and anything reading the
        // list already see the new state.
        permissionItem.active = isChecked;

        Function2<PermissionItem, List<PermissionItem>, Unit> onItemToggle = adapter.onItemToggle;

        // The list is read at toggle time, not at bind time, so it is whatever list the adapter
        // holds when the user taps.
        List<PermissionItem> items = adapter.items;
        onItemToggle.invoke(permissionItem, items);
    }

    public PermissionCheckedListener(final PermissionItem permissionItem, final PermissionAdapter permissionAdapter) {
        this.permissionItem = permissionItem;
        this.adapter = permissionAdapter;
    }
}
