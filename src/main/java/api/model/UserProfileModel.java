/*
 * Holds fifteen profile strings as public final fields, set once by a constructor that accepts
 * null for any of them. equals and toString handle the fields null-safely in declaration order.
 * hashCode calls hashCode on each field directly, so it needs all fifteen to be non-null. The
 * class implements Serializable with no custom serialization methods, so default Java
 * serialization writes these fields.
 */
package api.model;


import java.io.Serializable;

public final class UserProfileModel implements Serializable {
    /**
     * Field order here fixes the order of the constructor parameters, the hash fold, the equality
     * checks and the toString output, so keep all four in step when adding or moving a field.
     */
    public final String surname;
    public final String email;
    public final String nif;
    public final String address;
    public final String birthday;
    public final String name;
    public final String rol;
    public final String identificationType;
    public final String phoneNumber;
    public final String mobileNumber;
    public final String agencyName;
    public final String agencyAddress;
    public final String agencyPhone;
    public final String codeMediationChannel;
    public final String clientId;

    /**
     * The fifteen String parameters follow field order, so swapping two of them, such as name and
     * surname, still compiles and shows up only in the stored values.
     */
    public UserProfileModel(String surname, String email, String nif, String address, String birthday, String name, String rol, String identificationType, String phoneNumber, String mobileNumber, String agencyName, String agencyAddress, String agencyPhone, String codeMediationChannel, String clientId) {
        this.surname = surname;
        this.email = email;
        this.nif = nif;
        this.address = address;
        this.birthday = birthday;
        this.name = name;
        this.rol = rol;
        this.identificationType = identificationType;
        this.phoneNumber = phoneNumber;
        this.mobileNumber = mobileNumber;
        this.agencyName = agencyName;
        this.agencyAddress = agencyAddress;
        this.agencyPhone = agencyPhone;
        this.codeMediationChannel = codeMediationChannel;
        this.clientId = clientId;
    }

    @Override
    public int hashCode() {
        // Starts with surname * 31 and folds each later field as h = (h + field) * 31 in
        // declaration order; e.g. surname "a" contributes 97 * 31 = 3007 before email's hash is
        // added.
        int v = this.surname.hashCode() * 0x1F;
        v = (v + this.email.hashCode()) * 0x1F;
        v = (v + this.nif.hashCode()) * 0x1F;
        v = (v + this.address.hashCode()) * 0x1F;
        v = (v + this.birthday.hashCode()) * 0x1F;
        v = (v + this.name.hashCode()) * 0x1F;
        v = (v + this.rol.hashCode()) * 0x1F;
        v = (v + this.identificationType.hashCode()) * 0x1F;
        v = (v + this.phoneNumber.hashCode()) * 0x1F;
        v = (v + this.mobileNumber.hashCode()) * 0x1F;
        v = (v + this.agencyName.hashCode()) * 0x1F;
        v = (v + this.agencyAddress.hashCode()) * 0x1F;
        v = (v + this.agencyPhone.hashCode()) * 0x1F;
        v = (v + this.codeMediationChannel.hashCode()) * 0x1F;
        // clientId enters last without a final multiply, following the usual 31-based scheme in
        // which the last field is added as-is.
        return this.clientId.hashCode() + v;
    }

    /**
     * Checks identity, then type, then each field through Intrinsics.areEqual in the order
     * hashCode uses, returning false at the first mismatch. Profiles equal here have all fifteen
     * fields equal, so they also get the same hash code whenever hashCode can run.
     */
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof UserProfileModel)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.surname, ((UserProfileModel)other).surname)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.email, ((UserProfileModel)other).email)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.nif, ((UserProfileModel)other).nif)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.address, ((UserProfileModel)other).address)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.birthday, ((UserProfileModel)other).birthday)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.name, ((UserProfileModel)other).name)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.rol, ((UserProfileModel)other).rol)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.identificationType, ((UserProfileModel)other).identificationType)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumber, ((UserProfileModel)other).phoneNumber)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.mobileNumber, ((UserProfileModel)other).mobileNumber)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.agencyName, ((UserProfileModel)other).agencyName)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.agencyAddress, ((UserProfileModel)other).agencyAddress)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.agencyPhone, ((UserProfileModel)other).agencyPhone)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.codeMediationChannel, ((UserProfileModel)other).codeMediationChannel)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.clientId, ((UserProfileModel)other).clientId);
    }

    @Override
    public String toString() {
        // Prints every field in declaration order inside UserProfileModel(...), with a null field
        // written as the text null.
        StringBuilder builder = new StringBuilder("UserProfileModel(surname=");
        builder.append(this.surname);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", nif=");
        builder.append(this.nif);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", birthday=");
        builder.append(this.birthday);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", rol=");
        builder.append(this.rol);
        builder.append(", identificationType=");
        builder.append(this.identificationType);
        builder.append(", phoneNumber=");
        builder.append(this.phoneNumber);
        builder.append(", mobileNumber=");
        builder.append(this.mobileNumber);
        builder.append(", agencyName=");
        builder.append(this.agencyName);
        builder.append(", agencyAddress=");
        builder.append(this.agencyAddress);
        builder.append(", agencyPhone=");
        builder.append(this.agencyPhone);
        builder.append(", codeMediationChannel=");
        builder.append(this.codeMediationChannel);
        builder.append(", clientId=");
        return builder.append(this.clientId).append(')').toString();
    }
}
