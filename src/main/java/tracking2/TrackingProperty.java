/*
 * Declares a property type with no stored fields. Its constructor and hashCode always throw,
 * equals accepts any TrackingProperty, and toString prints null for both name and value.
 */
package tracking2;

import kotlin.jvm.internal.Intrinsics;

/**
 * SLTrackingProperty
 */

public final class TrackingProperty {

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof TrackingProperty)) {
            return false;
        } else {
            // Both checks compare two null literals and always pass, so any two TrackingProperty
            // objects compare equal.
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Rejects a null name, but every path through the constructor ends in a throw, so it never
     * completes.
     */
    public TrackingProperty(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(null, "value");
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        // Prints null for name and value because the class stores neither.
        return new StringBuilder("SLTrackingProperty(name=").append((String) null).append(", value=")
                .append((Object) null).append(')').toString();
    }


}
