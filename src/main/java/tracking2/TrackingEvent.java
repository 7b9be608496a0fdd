/*
 * Holds an event name, which must be non-null, and a values map, which may be null. Equality,
 * hashing and the text form are built from both fields.
 */
package tracking2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * SLTrackingEvent
 * @property name string
 * @property values map<string, any>
 */

public final class TrackingEvent {
   public final String name;
   public final Map<String, Object> values;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof TrackingEvent)) {
            return false;
        } else {
            TrackingEvent other = (TrackingEvent)object;
            // Names are compared first; values then decide, with two null maps counting as equal.
            return !Intrinsics.areEqual(this.name, other.name) ? false : Intrinsics.areEqual(this.values, other.values);
        }
    }

    public TrackingEvent(String name, Map<String, ? extends Object> values) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        // The map is kept by reference without copying; the cast drops the wildcard so reads see
        // Object values.
        this.values = (Map<String, Object>) values;
    }

    @Override
    public int hashCode() {
        String currentName = this.name;
        int result = currentName.hashCode();
        result *= 31;
        Map<String, Object> currentValues = this.values;
        // A null map adds 0: name "a" with null values hashes to 97 * 31 = 3007.
        return result + (currentValues != null ? currentValues.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text form uses the prefix SLTrackingEvent, not the class name.
        return "SLTrackingEvent(name=" + this.name + ", values=" + this.values + ')';
    }


}
