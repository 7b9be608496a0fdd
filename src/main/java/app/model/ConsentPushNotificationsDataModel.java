/*
 * Holds a consent record for push notifications as Gson reads it from Spanish JSON keys: the
 * consent value, who created and last changed it, when, a status, and references to the mobile
 * app, user, device and document manager. Only getters are offered, so the values come from
 * deserialization. The int fields consent, status and mobileApp stay 0 when their keys are absent,
 * while the String fields stay null. Equality and hashing cover all ten fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentPushNotificationsDataModel {

    @SerializedName("consentimiento")
    private int consent;

    @SerializedName("creador")
    private String creator;

    @SerializedName("ultimoModificador")
    private String lastModifiedByUser;

    @SerializedName("fechaCreacion")
    private String createdDate;

    @SerializedName("fechaUltimaModificacion")
    private String lastModifiedDate;

    @SerializedName("estado")
    private int status;

    @SerializedName("aplicacionMovil")
    private int mobileApp;

    @SerializedName("usuario")
    private String user;

    @SerializedName("dispositivo")
    private String device;

    @SerializedName("gestorDocumental")
    private String documentManager;

    public ConsentPushNotificationsDataModel() {
    }

    public String getCreator() { return creator; }

    public String getCreatedDate() { return createdDate; }

    public int getConsent() { return consent; }

    public String getDevice() { return device; }

    public String getDocumentManager() { return documentManager; }

    public int getMobileApp() {
        return mobileApp;
    }

    public int getStatus() {
        return status;
    }

    public String getUser() {
        return user;
    }

    public String getLastModifiedByUser() {
        return lastModifiedByUser;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }



    @Override
    public String toString() {
        // Labels here differ from the field names (creator prints as createdByUser, status as
        // idStatus, user as idUser), so log output does not match the getter names.
        return "ConsentPushNotificationsDataModel(" +
                "id=" + consent +
                ", createdByUser=" + creator +
                ", lastModifiedByUser=" + lastModifiedByUser +
                ", createdDate=" + createdDate +
                ", lastModifiedDate=" + lastModifiedDate +
                ", idStatus=" + status +
                ", idMobileApp=" + mobileApp +
                ", idUser=" + user +
                ", idDevice=" + device +
                ", idDocumentManager=" + documentManager +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConsentPushNotificationsDataModel)) return false;

        ConsentPushNotificationsDataModel model = (ConsentPushNotificationsDataModel) other;
        // The three int fields are compared with != while every String field goes through
        // areEqual, which treats two nulls as equal.
        if(consent != model.consent) return false;
        if(!Intrinsics.areEqual(creator, model.creator)) return false;
        if(!Intrinsics.areEqual(lastModifiedByUser, model.lastModifiedByUser)) return false;
        if(!Intrinsics.areEqual(createdDate, model.createdDate)) return false;
        if(!Intrinsics.areEqual(lastModifiedDate, model.lastModifiedDate)) return false;
        if(status != model.status) return false;
        if(mobileApp != model.mobileApp) return false;
        if(!Intrinsics.areEqual(user, model.user)) return false;
        if(!Intrinsics.areEqual(device, model.device)) return false;
        if(!Intrinsics.areEqual(documentManager, model.documentManager)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from consent itself and adds status and mobileApp as their raw int
        // values. For example, an instance where every field is 0 or null hashes to 0.
        int result = consent;
        result *= 31;
        result += creator == null ? 0 : creator.hashCode();
        result *= 31;
        result += lastModifiedByUser == null ? 0 : lastModifiedByUser.hashCode();
        result *= 31;
        result += createdDate == null ? 0 : createdDate.hashCode();
        result *= 31;
        result += lastModifiedDate == null ? 0 : lastModifiedDate.hashCode();
        result *= 31;
        result += status;
        result *= 31;
        result += mobileApp;
        result *= 31;
        result += user == null ? 0 : user.hashCode();
        result *= 31;
        result += device == null ? 0 : device.hashCode();
        result *= 31;
        result += documentManager == null ? 0 : documentManager.hashCode();
        return result;
    }
}
