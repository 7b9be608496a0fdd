package api.model;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Consent push notification API response model.
 *
 * @property id The push notification ID
 * @property createdByUser Who created the push notification
 * @property lastModifiedByUser Who last modified the push notification
 * @property createdDate The created date
 * @property lastModifiedDate The last modified date
 * @property idStatus The status ID
 * @property idMobileApp The mobile app ID
 * @property idUser The user ID
 * @property idDevice The device ID
 * @property idDocumentManager The document manager ID
 *
 */
public final class PushNotificationsModel implements Serializable {
    /**
     * Named modelId here, but toString prints it as id.
     */
    public final int modelId;
    public final String createdByUser;
    public final String lastModifiedByUser;
    public final String createdDate;
    public final String lastModifiedDate;
    public final int idStatus;
    public final int idMobileApp;
    public final String idUser;
    public final String idDevice;
    public final String idDocumentManager;

    @Override
    public int hashCode() {
        // A null String field hashes as 0. The
        // constructor accepts nulls, and equals compares them null-safely. Fields are folded in
        // declaration order with multiplier 31.
        var result = modelId;
        result = 31 * result + Objects.hashCode(createdByUser);
        result = 31 * result + Objects.hashCode(lastModifiedByUser);
        result = 31 * result + Objects.hashCode(createdDate);
        result = 31 * result + Objects.hashCode(lastModifiedDate);
        result = 31 * result + idStatus;
        result = 31 * result + idMobileApp;
        result = 31 * result + Objects.hashCode(idUser);
        result = 31 * result + Objects.hashCode(idDevice);
        result = 31 * result + Objects.hashCode(idDocumentManager);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PushNotificationsModel)) return false;
        PushNotificationsModel that = (PushNotificationsModel) o;

        if (modelId != that.modelId) return false;
        if (!Intrinsics.areEqual(createdByUser, that.createdByUser)) return false;
        if (!Intrinsics.areEqual(lastModifiedByUser, that.lastModifiedByUser)) return false;
        if (!Intrinsics.areEqual(createdDate, that.createdDate)) return false;
        if (!Intrinsics.areEqual(lastModifiedDate, that.lastModifiedDate)) return false;
        if (idStatus != that.idStatus) return false;
        if (idMobileApp != that.idMobileApp) return false;
        if (!Intrinsics.areEqual(idUser, that.idUser)) return false;
        if (!Intrinsics.areEqual(idDevice, that.idDevice)) return false;
        if (!Intrinsics.areEqual(idDocumentManager, that.idDocumentManager)) return false;

        return true;
    }

    @Override
    public String toString() {
        // The printed name is ConsentPushNotificationsModel, not the class name.
        return "ConsentPushNotificationsModel(id=" + modelId + ", " +
                "createdByUser=" + createdByUser + ", " +
                "lastModifiedByUser=" + lastModifiedByUser + ", " +
                "createdDate=" + createdDate + ", " +
                "lastModifiedDate=" + lastModifiedDate + ", " +
                "idStatus=" + idStatus + ", " +
                "idMobileApp=" + idMobileApp + ", " +
                "idUser=" + idUser + ", " +
                "idDevice=" + idDevice + ", " +
                "idDocumentManager=" + idDocumentManager + ")";
    }

    /**
     * Parameters follow field declaration order. No value is checked.
     */
    public PushNotificationsModel(int id, String createdByUser, String lastModifiedByUser, String createdDate, String lastModifiedDate, int idStatus, int idMobileApp, String idUser, String idDevice, String idDocumentManager) {
        this.modelId = id;
        this.createdByUser = createdByUser;
        this.lastModifiedByUser = lastModifiedByUser;
        this.createdDate = createdDate;
        this.lastModifiedDate = lastModifiedDate;
        this.idStatus = idStatus;
        this.idMobileApp = idMobileApp;
        this.idUser = idUser;
        this.idDevice = idDevice;
        this.idDocumentManager = idDocumentManager;
    }
}
