/*
 * Holds nine string fields of a notification payload, which Gson fills from the short JSON keys in
 * each SerializedName annotation. The class has no constructor or setters, so the fields can only
 * be set by reflection, as Gson does. Only alert and title have getters. equals compares all nine
 * fields null-safely, hashCode folds all nine with the multiplier 31, and toString prints them
 * under their JSON keys.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Models the notification data API response data.
 *
 * @property pushHash The push hash
 * @property message The message
 * @property messageType The message type
 * @property responseId The response ID
 * @property sessionId The session ID
 * @property alert The alert
 * @property sound The sound
 * @property subtitle The subtitle
 * @property title The title
 */
public final class NotificationDataModel {
    @SerializedName("_h")
    private String pushHash;
    @SerializedName("_m")
    private String message;
    @SerializedName("_mt")
    private String messageType;
    @SerializedName("_r")
    private String responseId;
    @SerializedName("_sid")
    private String sessionId;
    @SerializedName("alert")
    private String alert;
    @SerializedName("sound")
    private String sound;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;

    @Override
    public int hashCode() {
        // Calls hashCode on every field without a null check, so it throws NullPointerException
        // when any of the nine keys was missing from the JSON and Gson left that field null.
        // equals, by contrast, treats two nulls as equal.
        var result = pushHash.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + messageType.hashCode();
        result = 31 * result + responseId.hashCode();
        result = 31 * result + sessionId.hashCode();
        result = 31 * result + alert.hashCode();
        result = 31 * result + sound.hashCode();
        result = 31 * result + subtitle.hashCode();
        result = 31 * result + title.hashCode();

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationDataModel)) return false;
        NotificationDataModel that = (NotificationDataModel) o;

        if (!Intrinsics.areEqual(pushHash, that.pushHash)) return false;
        if (!Intrinsics.areEqual(message, that.message)) return false;
        if (!Intrinsics.areEqual(messageType, that.messageType)) return false;
        if (!Intrinsics.areEqual(responseId, that.responseId)) return false;
        if (!Intrinsics.areEqual(sessionId, that.sessionId)) return false;
        if (!Intrinsics.areEqual(alert, that.alert)) return false;
        if (!Intrinsics.areEqual(sound, that.sound)) return false;
        if (!Intrinsics.areEqual(subtitle, that.subtitle)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;

        return true;
    }

    @Override
    public String toString() {
        // Prints the JSON keys (_h, _m, _mt, _r, _sid) instead of the field names, so the output
        // matches the wire format.
        return "NotificationDataModel(_h=" + pushHash + ", " +
                "_m=" + message + ", " +
                "_mt=" + messageType + ", " +
                "_r=" + responseId + ", " +
                "_sid=" + sessionId + ", " +
                "alert=" + alert + ", " +
                "sound=" + sound + ", " +
                "subtitle=" + subtitle + ", " +
                "title=" + title + ")";
    }

    /**
     * Returns null when the payload had no alert key.
     */
    public final String getAlert() {
        return alert;
    }

    public final String getTitle() {
        return title;
    }
}
