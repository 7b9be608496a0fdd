/*
 * Wraps the single code string read from the "codigo" key. Equality and hash depend only on that
 * code. An instance with a null code hashes to 0 and equals any other instance whose code is null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MediationChannelDataModel {

    @SerializedName("codigo")
    private String code;

    public MediationChannelDataModel() {  }

    public String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MediationChannelDataModel)) return false;

        MediationChannelDataModel model = (MediationChannelDataModel) other;
        if (!Intrinsics.areEqual(code, model.code)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return code == null ? 0 : code.hashCode();
    }

    @Override
    public String toString() {
        return "MediationChannelDataModel(" +
                "code=" + code +
                ")";
    }

}
