/*
 * Holds the state of one button: its label, a visibility flag, an optional click callback and an
 * optional enabler, each callback being a function over the current list of PermissionItem values.
 * The masked constructor fills all four fields at once, and equals, hashCode and toString compare,
 * hash and print those same four fields, so two buttons built from the same callback objects are
 * equal.
 */
package permission2;

import app.functions.ButtonEnablerFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionButton {
    /**
     * Takes the list of items and answers whether the button is enabled; it is null when bit 8 of
     * the mask was set.
     */
    public final Function1<List<PermissionItem>, Boolean> buttonEnabler;
    public final Function1<List<PermissionItem>, Unit> onClickListener;
    public final String text;
    public final boolean visibility;

    // Each set bit of mask marks an argument left at its default value.
    public PermissionButton(String text, Function1 onClickListener, ButtonEnablerFunction buttonEnabler, int mask) {
        // visibility is not a parameter: it is true exactly when bit 2 is set. Example: mask 6
        // gives visibility true and a null click callback while keeping the enabler.
        boolean visibility = (mask & 2) != 0;
        Function1 clickListener = (mask & 4) != 0 ? null : onClickListener;
        ButtonEnablerFunction enabler = (mask & 8) != 0 ? null : buttonEnabler;
        this.text = text;
        this.visibility = visibility;
        this.onClickListener = clickListener;
        // The raw cast lets the enabler be stored as the list-to-Boolean function; a non-null
        // value that is not a Function1 at runtime throws ClassCastException here.
        this.buttonEnabler = (Function1<List<PermissionItem>, Boolean>) (Function1) enabler;
    }

    public PermissionButton() {
        throw null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionButton)) {
            return false;
        }
        PermissionButton permissionButton = (PermissionButton) obj;
        if (!Intrinsics.areEqual(this.text, permissionButton.text) || this.visibility != permissionButton.visibility || !Intrinsics.areEqual(this.onClickListener, permissionButton.onClickListener) || !Intrinsics.areEqual(this.buttonEnabler, permissionButton.buttonEnabler)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // text must be non-null or this throws NullPointerException, while equals accepts nulls.
        // Example: text "a" (hash 97), visible, both callbacks null: (97*31+1)*31 = 93248, then
        // 93248*31 = 2890688.
        int textHash = this.text.hashCode() * 31;
        int visible = this.visibility ? 1 : 0;
        int result = (textHash + visible) * 31;
        Function1<List<PermissionItem>, Unit> callback = this.onClickListener;
        int result2 = (result + (callback == null ? 0 : callback.hashCode())) * 31;
        Function1<List<PermissionItem>, Boolean> callback2 = this.buttonEnabler;
        return result2 + (callback2 != null ? callback2.hashCode() : 0);
    }

    public final String toString() {
        return "PermissionButton(text=" + this.text + ", visibility=" + this.visibility + ", onClickListener=" + this.onClickListener + ", buttonEnabler=" + this.buttonEnabler + ")";
    }
}
