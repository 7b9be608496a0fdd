/*
 * Holds eight registration values as public final strings with value equality and no serialization
 * mapping of its own. Only client and idProcessRegister must be non-null; the other six may be
 * null, and hashCode, equals and toString all handle those nulls. Its fields and their order match
 * RegisterRequestData, but this class is immutable and does not implement Serializable.
 */
package api.model;


public final class RegisterModel {
    /**
     * Field order here fixes the order of the constructor parameters, the hash fold, the equality
     * checks and the toString output, so keep all four in step when adding a field.
     */
    public final String client;
    public final String idProcessRegister;
    public final String email;
    public final String insuranceNumber;
    public final String insuranceType;
    public final String verificationCode;
    public final String optId;
    public final String phoneNumber;

    /**
     * All eight parameters are Strings in field order, so swapped arguments still compile and show
     * up only in the stored values.
     */
    public RegisterModel(String client, String idProcessRegister, String email, String insuranceNumber, String insuranceType, String verificationCode, String optId, String phoneNumber) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "client");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idProcessRegister, "idProcessRegister");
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
        // Precomputes null-safe hashes of the six optional fields; a null field contributes 0.
        int v = this.email == null ? 0 : this.email.hashCode();
        int v1 = this.insuranceNumber == null ? 0 : this.insuranceNumber.hashCode();
        int v2 = this.insuranceType == null ? 0 : this.insuranceType.hashCode();
        int v3 = this.verificationCode == null ? 0 : this.verificationCode.hashCode();
        int v4 = this.optId == null ? 0 : this.optId.hashCode();
        // Unrolls h = h * 31 + field over the eight fields in declaration order, client first and
        // phoneNumber last; e.g. client "a" and idProcessRegister "b" give 97 * 31 + 98 = 3105
        // before the other six are folded in, and int overflow simply wraps.
        return (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode()) + (v4 + (v3 + (v2 + (v1 + (v + (this.idProcessRegister.hashCode() + this.client.hashCode() * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RegisterModel(client=");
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

    @Override
    public boolean equals(Object other) {
        // Identity returns early; otherwise each field is compared null-safely in declaration
        // order and the first difference returns false.
        if(this == other) {
            return true;
        }
        if(!(other instanceof RegisterModel)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.client, ((RegisterModel)other).client)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.idProcessRegister, ((RegisterModel)other).idProcessRegister)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.email, ((RegisterModel)other).email)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.insuranceNumber, ((RegisterModel)other).insuranceNumber)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.insuranceType, ((RegisterModel)other).insuranceType)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.verificationCode, ((RegisterModel)other).verificationCode)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.optId, ((RegisterModel)other).optId)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumber, ((RegisterModel)other).phoneNumber);
    }
}
