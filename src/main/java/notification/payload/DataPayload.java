/*
 * Wraps a string-to-string data map with the Gson instance that serializes it, and stores the
 * resulting JSON text once, at construction. Equality, hashing and the text form all cover the
 * mapper, the map and the JSON.
 */
package notification.payload;

import com.google.gson.Gson;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * DataPayload
 * @property gson JsonMapper
 */

public final class DataPayload {
    public final Gson gson;
    public final Map<String, String> map;
    public final String json;

    /**
     * The map is serialized before any field is set and held by reference, so json reflects the
     * map's contents at this moment and is not recomputed if the map changes later.
     */
    public DataPayload(Gson gson, Map map) {
        String serialized = gson.toJson(map);
        Intrinsics.checkNotNullExpressionValue(serialized, "gson.toJson(map)");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
        this.map = map;
        this.json = serialized;
    }

    @Override
    public String toString() {
        return new StringBuilder("DataPayload(gson=").append(this.gson).append(", map=").append(this.map)
                .append(", json=").append(this.json).append(')').toString();
    }

    public DataPayload() {
        // Always throws a NullPointerException, so usable instances come only from the
        // two-argument constructor.
        throw null;
    }

    @Override
    public int hashCode() {
        // Folds the three fields in order with factor 31, over the same fields that equals
        // compares.
        int result = this.gson.hashCode();
        return ((result * 31 + this.map.hashCode()) * 31 + this.json.hashCode());
    }

    @Override
    public boolean equals(Object aThat) {
        if (this == aThat) return true;
        if (!(aThat instanceof DataPayload)) return false;
        DataPayload that = (DataPayload) aThat;
        return Intrinsics.areEqual(this.gson, that.gson) &&
                Intrinsics.areEqual(this.map, that.map) &&
                Intrinsics.areEqual(json, that.json);
    }
}
