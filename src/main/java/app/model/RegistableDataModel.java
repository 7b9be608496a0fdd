/*
 * Holds the answer about whether a client can register: the client, the registration process id,
 * the request status, the contact phone and email, and a registrable flag. Gson fills these from
 * the Spanish JSON keys. Only getters are offered. toString, equals and hashCode each use all six
 * fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class RegistableDataModel {

    @SerializedName("cliente")
    private String client;

    @SerializedName("idProcesoRegistro")
    private String registerProcessId;

    @SerializedName("estadoSolicitud")
    private String requestStatus;

    @SerializedName("telefono")
    private String phone;

    @SerializedName("email")
    private String email;

    /**
     * As a primitive, registrable is false when the key is absent or the class is built with the
     * no-arg constructor.
     */
    @SerializedName("registrable")
    private boolean registrable;


    public String getClient() { return client; }

    public String getRegisterProcessId() { return registerProcessId; }

    public String getRequestStatus() { return requestStatus; }

    public String getPhone() { return phone; }

    public String getEmail() { return email; }

    public boolean isRegistrable() { return registrable; }


    public RegistableDataModel() { }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RegistableDataModel)) return false;

        RegistableDataModel model = (RegistableDataModel) other;
        if (!Intrinsics.areEqual(client, model.client)) return false;
        if (!Intrinsics.areEqual(registerProcessId, model.registerProcessId)) return false;
        if (!Intrinsics.areEqual(requestStatus, model.requestStatus)) return false;
        if (!Intrinsics.areEqual(phone, model.phone)) return false;
        if (!Intrinsics.areEqual(email, model.email)) return false;
        // The flag is compared directly; the five strings before it use areEqual, which matches
        // two nulls.
        if (registrable != model.registrable) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for null, the same result as the explicit ternaries for phone
        // and email. The five strings therefore hash the same way, and the flag adds 1 or 0 at the
        // end. With all strings null and registrable true, the result is 1.
        int result = Objects.hashCode(client);
        result *= 31;
        result += Objects.hashCode(registerProcessId);
        result *= 31;
        result += Objects.hashCode(requestStatus);
        result *= 31;
        result += phone == null ? 0 : phone.hashCode();
        result *= 31;
        result += email == null ? 0 : email.hashCode();
        result *= 31;
        result += registrable ? 1 : 0;
        return result;
    }

    @Override
    public String toString() {
        return "RegistableDataModel(" +
                "client=" + client +
                ", registerProcessId=" + registerProcessId +
                ", requestStatus=" + requestStatus +
                ", phone=" + phone +
                ", email=" + email +
                ", registrable=" + registrable +
                ")";
    }
}
