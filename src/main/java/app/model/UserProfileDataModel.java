/*
 * Combines a user's info object with the contact office read from the "contacto" key. Gson fills
 * both through the annotated fields. equals and hashCode rely on the equals and hashCode of
 * UserInfoDataModel and AgencyInfoDataModel, so two profiles match only when both parts match
 * field by field.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.rentevia.repository.model.UserInfoDataModel;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileDataModel {

    @SerializedName("userInfo")
    private UserInfoDataModel userInfo;

    @SerializedName("contacto")
    private AgencyInfoDataModel agencyInfo;


    public UserInfoDataModel getUserInfo() { return userInfo; }

    public AgencyInfoDataModel getAgencyInfo() { return agencyInfo; }

    public UserProfileDataModel() { }


    @Override
    public String toString() { return "UserProfileDataModel(userInfo=" + userInfo + ", agencyInfo=" + agencyInfo + ")"; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserProfileDataModel)) return false;

        UserProfileDataModel model = (UserProfileDataModel) other;
        if (!Intrinsics.areEqual(userInfo, model.userInfo)) return false;
        if (!Intrinsics.areEqual(agencyInfo, model.agencyInfo)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A missing part adds 0. The result is userInfoHash*31 + agencyHash, wrapping on int
        // overflow.
        int result = userInfo == null ? 0 : userInfo.hashCode();
        result *= 31;
        result += agencyInfo == null ? 0 : agencyInfo.hashCode();
        return result;
    }
}
