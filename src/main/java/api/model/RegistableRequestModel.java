/*
 * Holds a required token and nif that Gson serializes under keys of the same names, and compares
 * instances by both values.
 */
package api.model;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;

public final class RegistableRequestModel implements Serializable {
    @SerializedName("token") private final String token;
    @SerializedName("nif") private final String nif;

    public RegistableRequestModel(String token, String nif) {
        // Both arguments are checked before any assignment, so a null token or nif throws and no
        // half-built instance exists.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nif, "nif");
        this.token = token;
        this.nif = nif;
    }

    public final String getNif() {
        return this.nif;
    }

    public final String getToken() {
        return this.token;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("RegistableRequestModel(token=");
        builder.append(this.token);
        builder.append(", nif=");
        return builder.append(this.nif).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Both fields are non-null after construction; e.g. token "a" (97) and nif "b" (98) give
        // 97 * 31 + 98 = 3105.
        return this.nif.hashCode() + this.token.hashCode() * 0x1F;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RegistableRequestModel)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.token, ((RegistableRequestModel)other).token)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.nif, ((RegistableRequestModel)other).nif);
    }
}
