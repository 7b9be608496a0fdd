/*
 * Holds one permission entry: an id, its text, whether it is mandatory, an optional link and
 * whether it is active, with value equality over all five fields. active is the only field that
 * can change after construction.
 */
package permission2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionItem implements Serializable {
    /**
     * Because active takes part in equals and hashCode, flipping it changes both results for the
     * same item.
     */
    public boolean active;
    public final String id;
    public final boolean mandatory;
    public final PermissionLink permissionLink;
    public final String text;

    // Each set bit of mask marks an argument left at its default value.
    public PermissionItem(String id, String text, boolean mandatory, PermissionLink permissionLink, boolean active, int mask) {
        // Bits 4, 8 and 16 reset mandatory, permissionLink and active to false, null and false
        // whatever was passed. Example: mask 24 keeps mandatory but drops the link and clears
        // active. id and text have no bit.
        mandatory = (mask & 4) != 0 ? false : mandatory;
        permissionLink = (mask & 8) != 0 ? null : permissionLink;
        active = (mask & 16) != 0 ? false : active;
        this.id = id;
        this.text = text;
        this.mandatory = mandatory;
        this.permissionLink = permissionLink;
        this.active = active;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionItem)) {
            return false;
        }
        PermissionItem permissionItem = (PermissionItem) obj;
        if (Intrinsics.areEqual(this.id, permissionItem.id) && Intrinsics.areEqual(this.text, permissionItem.text) && this.mandatory == permissionItem.mandatory && Intrinsics.areEqual(this.permissionLink, permissionItem.permissionLink) && this.active == permissionItem.active) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // id and text must be non-null here or NullPointerException is thrown, though equals
        // tolerates nulls in them.
        int textHash = (this.id.hashCode() * 31 + this.text.hashCode()) * 31;
        int mandatoryHash = this.mandatory ? 1 : 0;
        int result = (textHash + mandatoryHash) * 31;
        PermissionLink permissionLink = this.permissionLink;
        int result2 = (result + (permissionLink == null ? 0 : permissionLink.hashCode())) * 31;
        int activeHash = this.active ? 1 : 0;
        return result2 + activeHash;
    }

    public final String toString() {
        return "PermissionItem(id=" + this.id + ", text=" + this.text + ", mandatory=" + this.mandatory + ", permissionLink=" + this.permissionLink + ", active=" + this.active + ")";
    }
}
