/*
 * Holds one office's identifier, name, address, email and phone, filled by Gson from the Spanish
 * JSON keys named in each @SerializedName. The class never assigns these fields itself, so after
 * the no-arg constructor every field is null until deserialization sets it. toString, equals and
 * hashCode all use all five fields, so two instances read from the same JSON compare equal and
 * hash alike.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AgencyInfoDataModel {

    @SerializedName("identificadorOficina")
    private String identifier;

    @SerializedName("nombreOficina")
    private String name;

    @SerializedName("direccionOficina")
    private String address;

    @SerializedName("emailOficina")
    private String email;

    @SerializedName("telefonoOficina")
    private String phone;

    public AgencyInfoDataModel() { }

    public String getName() { return name; }

    public String getAddress() { return address; }

    public String getPhone() { return phone; }


    @Override
    public String toString() {
        return "AgencyInfoDataModel(" +
                "id=" + identifier +
                ", name=" + name +
                ", address=" + address +
                ", email=" + email +
                ", phone=" + phone +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AgencyInfoDataModel)) return false;

        AgencyInfoDataModel model = (AgencyInfoDataModel) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so fields
        // absent from both payloads still match.
        if (!Intrinsics.areEqual(identifier, model.identifier)) return false;
        if (!Intrinsics.areEqual(name, model.name)) return false;
        if (!Intrinsics.areEqual(address, model.address)) return false;
        if (!Intrinsics.areEqual(email, model.email)) return false;
        if (!Intrinsics.areEqual(phone, model.phone)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each null field adds 0, and the running value is multiplied by 31 before each next
        // field, giving (((id*31+name)*31+address)*31+email)*31+phone with int overflow wrapping
        // silently.
        int result = identifier == null ? 0 : identifier.hashCode();
        result *= 31;
        result += name == null ? 0 : name.hashCode();
        result *= 31;
        result += address == null ? 0 : address.hashCode();
        result *= 31;
        result += email == null ? 0 : email.hashCode();
        result *= 31;
        result += phone == null ? 0 : phone.hashCode();
        return result;
    }
}
