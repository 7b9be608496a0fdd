package api.model;

import androidx.appcompat.widget.c1_2;

import java.io.Serializable;

/**
 * Value type with equality over all six fields, registrable included. Only client,
 * registerProcessId and requestStatus go through the constructor check; phone and email may be
 * null.
 */
public final class RegistableModel implements Serializable {
    @j8.b_2("cliente") private final String client;
    @j8.b_2("idProcesoRegistro") private final String registerProcessId;
    @j8.b_2("estadoSolicitud") private final String requestStatus;
    @j8.b_2("telefono") private final String phone;
    @j8.b_2("email") private final String email;
    @j8.b_2("registrable") private final boolean registrable;

    public final String getClient() {
        return this.client;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getRegisterProcessId() {
        return this.registerProcessId;
    }

    public final boolean isRegistrable() {
        return this.registrable;
    }

    /**
     * Arguments follow the field declaration order, which is also the order used by toString and
     * equals.
     */
    public RegistableModel(String client, String registerProcessId, String requestStatus, String phone, String email, boolean registrable) {
        zc.j_2.f(client, "client");
        zc.j_2.f(registerProcessId, "registerProcessId");
        zc.j_2.f(requestStatus, "requestStatus");
        this.client = client;
        this.registerProcessId = registerProcessId;
        this.requestStatus = requestStatus;
        this.phone = phone;
        this.email = email;
        this.registrable = registrable;
    }

    public final String getRequestStatus() {
        return this.requestStatus;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("RegistableModel(client=");
        builder.append(this.client);
        builder.append(", registerProcessId=");
        builder.append(this.registerProcessId);
        builder.append(", requestStatus=");
        builder.append(this.requestStatus);
        builder.append(", phone=");
        builder.append(this.phone);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", registrable=");
        builder.append(this.registrable);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        int v = this.client.hashCode() * 0x1F;
        v = c1_2.e(this.registerProcessId, v, 0x1F);
        v = c1_2.e(this.requestStatus, v, 0x1F);
        // A null phone or email adds 0. The running value is multiplied by 31 (0x1F) after each
        // field, so reordering these steps changes the hash.
        v = (v + (this.phone == null ? 0 : this.phone.hashCode())) * 0x1F;
        v = (v + (this.email == null ? 0 : this.email.hashCode())) * 0x1F;
        // The flag is added last, as 1 or 0, without a further multiply. The branch below leaves
        // that value unchanged.
        int v1 = this.registrable ? 1 : 0;
        if(v1 != 0) {
            v1 = 1;
        }
        return v + v1;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RegistableModel)) {
            return false;
        }
        if(!zc.j_2.a(this.client, ((RegistableModel)other).client)) {
            return false;
        }
        if(!zc.j_2.a(this.registerProcessId, ((RegistableModel)other).registerProcessId)) {
            return false;
        }
        if(!zc.j_2.a(this.requestStatus, ((RegistableModel)other).requestStatus)) {
            return false;
        }
        if(!zc.j_2.a(this.phone, ((RegistableModel)other).phone)) {
            return false;
        }
        if(!zc.j_2.a(this.email, ((RegistableModel)other).email)) {
            return false;
        }
        // The flag is compared last, after every string field has matched.
        return this.registrable == ((RegistableModel)other).registrable;
    }
}
