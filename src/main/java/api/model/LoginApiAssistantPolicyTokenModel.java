package api.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Login api assistant policy token API response model.
 */
public final class LoginApiAssistantPolicyTokenModel implements Serializable {
    /** The policy's id (idPoliza); may be null. */
    public final String idPoliza;
    /** The token that opens the assistant for that policy; may be null. */
    public final String token;

    public LoginApiAssistantPolicyTokenModel(String idPoliza, String token) {
        this.idPoliza = idPoliza;
        this.token = token;
    }

    @Override
    public String toString() {
        return "LoginApiAssistantPolicyTokenModel(idPoliza=" + idPoliza + ", token=" + token + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginApiAssistantPolicyTokenModel)) return false;
        LoginApiAssistantPolicyTokenModel that = (LoginApiAssistantPolicyTokenModel) other;
        if (!Intrinsics.areEqual(idPoliza, that.idPoliza)) return false;
        if (!Intrinsics.areEqual(token, that.token)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = idPoliza == null ? 0 : idPoliza.hashCode();
        return 31 * result + (token == null ? 0 : token.hashCode());
    }
}
