/*
 * Builds a request object whose four fields Gson maps to the keys estado, aplicacionMovil, usuario
 * and dispositivo. The constructor takes user, device and status, in that order, and always sets
 * mobileApp to 1.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Consent push notification API request model.
 *
 * @property status The status
 * @property mobileApp The mobile app ID
 * @property user The user ID
 * @property device The device ID
 */
public final class PushNotificationsRequestModel {
    @SerializedName("estado")
    private final int status;
    @SerializedName("aplicacionMovil")
    private final int mobileApp;
    @SerializedName("usuario")
    private final String user;
    @SerializedName("dispositivo")
    private final String device;

    @Override
    public int hashCode() {
        // Folds status, mobileApp, user and device with the multiplier 31. For status 2, the first
        // two steps give 2 * 31 + 1 = 63 before the string hashes are added. user and device are
        // non-null by construction, so they need no null check.
        int result = status;
        result = 31 * result + mobileApp;
        result = 31 * result + user.hashCode();
        result = 31 * result + device.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PushNotificationsRequestModel)) return false;
        PushNotificationsRequestModel that = (PushNotificationsRequestModel) o;

        if (status != that.status) return false;
        if (mobileApp != that.mobileApp) return false;
        if (!Intrinsics.areEqual(user, that.user)) return false;
        if (!Intrinsics.areEqual(device, that.device)) return false;

        return true;
    }

    @Override
    public String toString() {
        return "ConsentPushNotificationsRequestModel(" +
                        "estado=" + status + ", " +
                        "aplicacionMovil=" + mobileApp + ", " +
                        "usuario=" + user + ", " +
                        "dispositivo=" + device + ")";
    }

    public PushNotificationsRequestModel(String user, String device, int status) {
        // A null argument throws, and the error names the parameter by its JSON key rather than
        // its field name.
        Intrinsics.checkNotNullParameter(user, "usuario");
        Intrinsics.checkNotNullParameter(device, "dispositivo");
        this.status = status;
        this.mobileApp = 1;
        this.user = user;
        this.device = device;
    }
}
