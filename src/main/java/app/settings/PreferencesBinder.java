/*
 * Bound reference to SettingsFragment.onBindPreferences: it replaces the permission layout's items
 * with the given list, refreshes the layout and its adapter, and makes the layout visible. Both
 * reads of the fragment's binding must be non-null; otherwise an uninitialized-property exception
 * for settingsBinding is thrown, and on the second read the items have already been replaced.
 */
package app.settings;

import androidx.recyclerview.widget.RecyclerView;

import com.rentevia.aas.permission.PermissionLayout;
import com.rentevia.mobileui.ui.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.databinding.SettingsBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import permission2.PermissionItem;

public final class PreferencesBinder extends FunctionReferenceImpl implements Function1 {
    public PreferencesBinder(Object obj) {
        super(1, obj, SettingsFragment.class, "onBindPreferences", "onBindPreferences(Ljava/util/List;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Collection permissionItemList = (List) obj;
        Intrinsics.checkNotNullParameter(permissionItemList, "p0");
        SettingsFragment settingsFragment = (SettingsFragment) this.receiver;
        SettingsBinding settingsBinding = settingsFragment.binding;
        if (settingsBinding != null) {
            PermissionLayout permissionLayout = (PermissionLayout) settingsBinding.permissionLayout;
            // The list becomes an array and is copied twice; each copy holds the same items in the
            // same order, so the later steps see the list's contents unchanged.
            PermissionItem[] array = (PermissionItem[]) permissionItemList.toArray(new PermissionItem[0]);
            PermissionItem[] newItems = Arrays.copyOf(array, array.length);
            Intrinsics.checkNotNullParameter(newItems, "permissionItem");
            // Replace the layout's items and refresh its list
            ArrayList items = permissionLayout.items;
            // Clearing before adding drops the items of a previous bind; an empty list leaves the
            // layout with no items but still makes it visible.
            items.clear();
            PermissionItem[] itemsToAdd = Arrays.copyOf(newItems, newItems.length);
            Intrinsics.checkNotNullParameter(itemsToAdd, "permissionItem");
            CollectionsKt.addAll(items, itemsToAdd);
            permissionLayout.updateViews();
            // The adapter may be null, and then only updateViews refreshes the layout; otherwise
            // notifyDataSetChanged signals that all of its data may have changed.
            RecyclerView.Adapter adapter = permissionLayout.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            SettingsBinding settingsBinding2 = settingsFragment.binding;
            if (settingsBinding2 != null) {
                ((PermissionLayout) settingsBinding2.permissionLayout).setVisibility(0);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("settingsBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingsBinding");
        throw null;
    }
}
