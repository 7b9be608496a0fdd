/*
 * Carries the registration payload that Gson maps to the quoted JSON keys, with client and
 * idProcessRegister required and the other six values optional. The constructor takes a bit mask
 * in Kotlin default-argument style and nulls each optional argument whose bit is set before
 * storing anything. email and optId are the only mutable fields, changed through their setters.
 * Because equals and hashCode read them, changing either after the object has been placed in a
 * hash-based collection makes it unfindable there.
 */
package api.model;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;

public final class RegisterRequestData implements Serializable {
    @SerializedName("cliente") private final String client;
    @SerializedName("idProcesoRegistro") private final String idProcessRegister;
    /**
     * email and optId are non-final so setEmail and setOptId can replace them after construction;
     * Gson serializes whatever value they hold at the time.
     */
    @SerializedName("email") private String email;
    @SerializedName("poliza") private final String insuranceNumber;
    @SerializedName("ramo") private final String insuranceType;
    @SerializedName("codigoVerificacion") private final String verificationCode;
    @SerializedName("optId") private String optId;
    @SerializedName("telefono") private final String phoneNumber;

    /**
     * Bits 1 and 2 are never tested, so client and idProcessRegister always come from the
     * arguments; e.g. mask 0xC0 (0x40 | 0x80) stores null for optId and phoneNumber and keeps the
     * other four, while mask 0 keeps every argument.
     */
    public RegisterRequestData(String client, String idProcessRegister, String email, String insuranceNumber, String insuranceType, String verificationCode, String optId, String phoneNumber, int mask) {
        // These checks run before the mask is applied, so the two required values cannot be
        // defaulted away to null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "client");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idProcessRegister, "idProcessRegister");
        // each set bit in mask leaves the matching optional argument at its default (null)
        if((mask & 4) != 0) {
            email = null;
        }
        if((mask & 8) != 0) {
            insuranceNumber = null;
        }
        if((mask & 16) != 0) {
            insuranceType = null;
        }
        if((mask & 0x20) != 0) {
            verificationCode = null;
        }
        if((mask & 0x40) != 0) {
            optId = null;
        }
        if((mask & 0x80) != 0) {
            phoneNumber = null;
        }
        this.client = client;
        this.idProcessRegister = idProcessRegister;
        this.email = email;
        this.insuranceNumber = insuranceNumber;
        this.insuranceType = insuranceType;
        this.verificationCode = verificationCode;
        this.optId = optId;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int hashCode() {
        int v = this.email == null ? 0 : this.email.hashCode();
        int v1 = this.insuranceNumber == null ? 0 : this.insuranceNumber.hashCode();
        int v2 = this.insuranceType == null ? 0 : this.insuranceType.hashCode();
        int v3 = this.verificationCode == null ? 0 : this.verificationCode.hashCode();
        int v4 = this.optId == null ? 0 : this.optId.hashCode();
        // Same 31-based fold as RegisterModel over the same eight fields in the same order, so
        // equal field values give the same hash in both classes.
        return (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode()) + (v4 + (v3 + (v2 + (v1 + (v + (this.idProcessRegister.hashCode() + this.client.hashCode() * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RegisterRequestData(client=");
        builder.append(this.client);
        builder.append(", idProcessRegister=");
        builder.append(this.idProcessRegister);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", insuranceNumber=");
        builder.append(this.insuranceNumber);
        builder.append(", insuranceType=");
        builder.append(this.insuranceType);
        builder.append(", verificationCode=");
        builder.append(this.verificationCode);
        builder.append(", optId=");
        builder.append(this.optId);
        builder.append(", phoneNumber=");
        return builder.append(this.phoneNumber).append(')').toString();
    }

    public final String getClient() {
        return this.client;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getIdProcessRegister() {
        return this.idProcessRegister;
    }

    public final String getOptId() {
        return this.optId;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RegisterRequestData)) {
            return false;
        }
        // Fields are compared null-safely in declaration order, the same order hashCode folds
        // them, and the first mismatch returns false.
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.client, ((RegisterRequestData)other).client)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.idProcessRegister, ((RegisterRequestData)other).idProcessRegister)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.email, ((RegisterRequestData)other).email)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.insuranceNumber, ((RegisterRequestData)other).insuranceNumber)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.insuranceType, ((RegisterRequestData)other).insuranceType)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.verificationCode, ((RegisterRequestData)other).verificationCode)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.optId, ((RegisterRequestData)other).optId)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumber, ((RegisterRequestData)other).phoneNumber);
    }

    /**
     * Changes this instance's equality and hash code; null is accepted and clears the value.
     */
    public final void setEmail(String email) {
        this.email = email;
    }

    /**
     * Same effect as setEmail but for optId, including the change to equals and hashCode.
     */
    public final void setOptId(String optId) {
        this.optId = optId;
    }
}
