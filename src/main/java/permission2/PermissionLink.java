/*
 * Holds a link shown with a permission: its text, a title for the target, and a target path that
 * every instance sets to the same constant. Since url never varies, equals and hashCode differ
 * only by text and urlTitle.
 */
package permission2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionLink implements Serializable {
    public final String text;
    public final String url;
    public final String urlTitle;

    public PermissionLink(String text, String urlTitle) {
        this.text = text;
        this.url = "/f/informacion-legal";
        this.urlTitle = urlTitle;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionLink)) {
            return false;
        }
        PermissionLink permissionLink = (PermissionLink) obj;
        if (Intrinsics.areEqual(this.text, permissionLink.text) && Intrinsics.areEqual(this.url, permissionLink.url) && Intrinsics.areEqual(this.urlTitle, permissionLink.urlTitle)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // text and urlTitle must be non-null or NullPointerException is thrown, whereas equals
        // accepts nulls.
        return this.urlTitle.hashCode() + (this.text.hashCode() * 31 + this.url.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PermissionLink(text=");
        sb.append(this.text);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", urlTitle=");
        return sb.append(this.urlTitle).append(')').toString();
    }
}
