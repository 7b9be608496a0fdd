/*
 * Pairs a non-null string key with a non-null value, both checked in the constructor. The
 * constructor takes the data first and the key second.
 */
package api.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Models a unit of data stored under a key.
 *
 * @property key The key
 * @property data The data
 */
public final class PreferenceModel {
    public final String key;
    /**
     * This field is public and mutable. Reassigning it changes equals and hashCode, so an instance
     * already in a hash-based collection may no longer be found there. Setting it to null makes
     * hashCode throw.
     */
    public Object data;

    public PreferenceModel(Object data, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");

        this.key = key;
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PreferenceModel)) return false;
        PreferenceModel that = (PreferenceModel) o;
        if (!Intrinsics.areEqual(key, that.key)) return false;
        if (!Intrinsics.areEqual(data, that.data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = key.hashCode();
        result = 31 * result + data.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PreferenceModel(key=" + key + ", data=" + data + ")";
    }
}
