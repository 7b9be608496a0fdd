/*
 * Holds a user's identity as Gson reads it from snake_case keys that match standard OpenID Connect
 * claim names: email, email_verified, family_name, given_name, name, preferred_username and sub.
 * Only familyName, givenName and sub have getters. The other four fields are used only by
 * toString, equals and hashCode, which cover all seven fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UserDataModel {

    @SerializedName("email")
    private String email;

    /**
     * Declared as the Boolean wrapper, an absent email_verified stays null rather than false. A
     * null here equals only another null and adds 0 to the hash.
     */
    @SerializedName("email_verified")
    private Boolean emailVerified;

    @SerializedName("family_name")
    private String familyName;

    @SerializedName("given_name")
    private String givenName;

    @SerializedName("name")
    private String name;

    @SerializedName("preferred_username")
    private String preferredUsername;

    @SerializedName("sub")
    private String sub;

    public UserDataModel() {
    }

    public String getFamilyName() { return familyName; }

    public String getGivenName() { return givenName; }

    /**
     * The sub value is returned exactly as received, with no check for null or empty.
     */
    public String getSub() { return sub; }

    @Override
    public String toString() {
        return "UserDataModel(" +
                "email=" + email +
                ", emailVerified=" + emailVerified +
                ", familyName=" + familyName +
                ", givenName=" + givenName +
                ", name=" + name +
                ", preferredUsername=" + preferredUsername +
                ", sub=" + sub +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserDataModel)) return false;

        UserDataModel model = (UserDataModel) other;

        if (!Intrinsics.areEqual(email, model.email)) return false;
        if (!Intrinsics.areEqual(emailVerified, model.emailVerified)) return false;
        if (!Intrinsics.areEqual(familyName, model.familyName)) return false;
        if (!Intrinsics.areEqual(givenName, model.givenName)) return false;
        if (!Intrinsics.areEqual(name, model.name)) return false;
        if (!Intrinsics.areEqual(preferredUsername, model.preferredUsername)) return false;
        if (!Intrinsics.areEqual(sub, model.sub)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order, each previous total being multiplied by 31. With
        // only sub set and all other fields null, every step before it adds 0, so the result is
        // just sub.hashCode().
        int result = email == null ? 0 : email.hashCode();
        result *= 31;
        result += emailVerified == null ? 0 : emailVerified.hashCode();
        result *= 31;
        result += familyName == null ? 0 : familyName.hashCode();
        result *= 31;
        result += givenName == null ? 0 : givenName.hashCode();
        result *= 31;
        result += name == null ? 0 : name.hashCode();
        result *= 31;
        result += preferredUsername == null ? 0 : preferredUsername.hashCode();
        result *= 31;
        result += sub == null ? 0 : sub.hashCode();
        return result;
    }

}
