package api.model;

import androidx.appcompat.widget.c1_2;

import java.io.Serializable;

/**
 * Request pairing a token with a nif. Both go through the constructor check, and equality covers
 * both.
 */
public final class RegistableRequestModel implements Serializable {
    @j8.b_2("token") private final String token;
    @j8.b_2("nif") private final String nif;

    public RegistableRequestModel(String token, String nif) {
        zc.j_2.f(token, "token");
        zc.j_2.f(nif, "nif");
        this.token = token;
        this.nif = nif;
    }

    public final String getNif() {
        return this.nif;
    }

    public final String getToken() {
        return this.token;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("RegistableRequestModel(token=");
        builder.append(this.token);
        builder.append(", nif=");
        return c1_2.g(builder, this.nif, ')');
    }

    @Override
    public int hashCode() {
        // Equals 31 * token hash + nif hash. Swapping token and nif therefore generally gives a
        // different hash.
        return this.nif.hashCode() + this.token.hashCode() * 0x1F;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RegistableRequestModel)) {
            return false;
        }
        if(!zc.j_2.a(this.token, ((RegistableRequestModel)other).token)) {
            return false;
        }
        return zc.j_2.a(this.nif, ((RegistableRequestModel)other).nif);
    }
}
