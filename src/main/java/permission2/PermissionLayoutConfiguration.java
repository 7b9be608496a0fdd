/*
 * Describes a permission layout: a title, a subtitle, one PermissionButton, two display flags and
 * an optional callback run when an item is checked. The masked constructor fills all six fields,
 * and equals, hashCode and toString are built from them.
 */
package permission2;

import app.settings.ItemCheckedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionLayoutConfiguration {
    public final PermissionButton button;
    public final boolean headerVisibility;
    public final Function1<PermissionItem, Unit> itemCheckedListener;
    public final boolean showItemDividers;
    public final String subtitle;
    public final String title;

    public PermissionLayoutConfiguration() {
        throw null;
    }

    // Each set bit of mask marks an argument left at its default value.
    public PermissionLayoutConfiguration(String title, String subtitle, PermissionButton button, ItemCheckedDispatcher itemCheckedListener, int mask) {
        // Bit 2 swaps in a new String for subtitle before the null check, so a caller who omits
        // subtitle never trips it; without bit 2 a null subtitle is rejected by the Kotlin check.
        if ((mask & 2) != 0) {
            subtitle = new String();
        }
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        // Neither flag is a parameter: showItemDividers is true exactly when bit 8 is set, and
        // headerVisibility exactly when bit 16 is set. Example: mask 90 (2+8+16+64) gives a new
        // subtitle, both flags true and no listener. Bits 4 and 32 change nothing.
        boolean showItemDividers = (mask & 8) != 0;
        boolean headerVisibility = (mask & 16) != 0;
        // Bit 64 drops the listener; otherwise the dispatcher is stored as the item-checked
        // callback.
        ItemCheckedDispatcher listener = (mask & 64) != 0 ? null : itemCheckedListener;
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
        this.showItemDividers = showItemDividers;
        this.headerVisibility = headerVisibility;
        this.itemCheckedListener = listener;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionLayoutConfiguration)) {
            return false;
        }
        PermissionLayoutConfiguration permissionLayoutConfiguration = (PermissionLayoutConfiguration) obj;
        if (Intrinsics.areEqual(this.title, permissionLayoutConfiguration.title) && Intrinsics.areEqual(this.subtitle, permissionLayoutConfiguration.subtitle) && Intrinsics.areEqual(this.button, permissionLayoutConfiguration.button) && this.showItemDividers == permissionLayoutConfiguration.showItemDividers && this.headerVisibility == permissionLayoutConfiguration.headerVisibility && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual(this.itemCheckedListener, permissionLayoutConfiguration.itemCheckedListener)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // button, title and subtitle must be non-null or this throws NullPointerException; only
        // the listener is null-checked before hashing.
        int result = (this.button.hashCode() + (this.title.hashCode() * 31 + this.subtitle.hashCode()) * 31) * 31;
        int dividers = this.showItemDividers ? 1 : 0;
        int i = (result + dividers) * 31;
        int header = this.headerVisibility ? 1 : 0;
        int i3 = (i + header) * 31 * 31;
        Function1<PermissionItem, Unit> callback = this.itemCheckedListener;
        return i3 + (callback == null ? 0 : callback.hashCode());
    }

    public final String toString() {
        return "PermissionLayoutConfiguration(title=" + this.title + ", subtitle=" + this.subtitle + ", button=" + this.button + ", showItemDividers=" + this.showItemDividers + ", headerVisibility=" + this.headerVisibility + ", languages=null, itemCheckedListener=" + this.itemCheckedListener + ")";
    }
}
