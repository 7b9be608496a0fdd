/*
 * Gson model of a record whose four fields are mapped to JSON keys by @SerializedName; the
 * no-argument constructor supplies empty defaults, which stay in place when a key is absent from
 * the JSON.
 */
package app.home;

import com.google.gson.annotations.SerializedName;

public final class ConsentRecord {
    @SerializedName("datos")
    private final String data;
    @SerializedName("nombre")
    private final String name;
    @SerializedName("tamano")
    private final Integer size;
    @SerializedName("tipo")
    private final String type;

    public ConsentRecord() {
        this.data = "";
        this.name = "";
        this.type = "";
        this.size = 0;
    }

    public final String getData() {
        return this.data;
    }

    public final String getName() {
        return this.name;
    }
}
