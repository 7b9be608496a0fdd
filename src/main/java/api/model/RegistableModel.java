/*
 * Holds one answer about whether a client can register, mapped field by field to JSON keys through
 * Gson's SerializedName. Three identifying strings are required when built through the
 * constructor, while phone and email may be null. Fields are read through getters only. equals,
 * hashCode and toString cover all six fields in declaration order, so two instances match only
 * when every field matches.
 */
package api.model;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;

public final class RegistableModel implements Serializable {
    /**
     * Gson reads and writes each field under the quoted key rather than the Java field name, so
     * renaming a field keeps the wire format but changing a key does not.
     */
    @SerializedName("cliente") private final String client;
    @SerializedName("idProcesoRegistro") private final String registerProcessId;
    @SerializedName("estadoSolicitud") private final String requestStatus;
    @SerializedName("telefono") private final String phone;
    @SerializedName("email") private final String email;
    @SerializedName("registrable") private final boolean registrable;

    public final String getClient() {
        return this.client;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getRegisterProcessId() {
        return this.registerProcessId;
    }

    public final boolean isRegistrable() {
        return this.registrable;
    }

    /**
     * The null checks for client, registerProcessId and requestStatus run only when this
     * constructor is called; phone and email are stored as given.
     */
    public RegistableModel(String client, String registerProcessId, String requestStatus, String phone, String email, boolean registrable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "client");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerProcessId, "registerProcessId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestStatus, "requestStatus");
        this.client = client;
        this.registerProcessId = registerProcessId;
        this.requestStatus = requestStatus;
        this.phone = phone;
        this.email = email;
        this.registrable = registrable;
    }

    public final String getRequestStatus() {
        return this.requestStatus;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("RegistableModel(client=");
        builder.append(this.client);
        builder.append(", registerProcessId=");
        builder.append(this.registerProcessId);
        builder.append(", requestStatus=");
        builder.append(this.requestStatus);
        builder.append(", phone=");
        builder.append(this.phone);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", registrable=");
        builder.append(this.registrable);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Folds each string as h = (h + field) * 31, starting from client, with null strings
        // counting as 0.
        int v = this.client.hashCode() * 0x1F;
        v = (v + (this.registerProcessId == null ? 0 : this.registerProcessId.hashCode())) * 0x1F;
        v = (v + (this.requestStatus == null ? 0 : this.requestStatus.hashCode())) * 0x1F;
        v = (v + (this.phone == null ? 0 : this.phone.hashCode())) * 0x1F;
        v = (v + (this.email == null ? 0 : this.email.hashCode())) * 0x1F;
        // The boolean is added last with no further multiply, so two instances differing only in
        // registrable have hash codes exactly 1 apart.
        int v1 = this.registrable ? 1 : 0;
        if(v1 != 0) {
            v1 = 1;
        }
        return v + v1;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RegistableModel)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.client, ((RegistableModel)other).client)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.registerProcessId, ((RegistableModel)other).registerProcessId)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.requestStatus, ((RegistableModel)other).requestStatus)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.phone, ((RegistableModel)other).phone)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.email, ((RegistableModel)other).email)) {
            return false;
        }
        // The primitive flag is compared last, after the five strings have been compared
        // null-safely through Intrinsics.areEqual.
        return this.registrable == ((RegistableModel)other).registrable;
    }
}
