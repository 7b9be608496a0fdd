/*
 * Immutable pair of a policy id and its token. Because of @JsonAdapter, Gson builds instances by
 * calling PolicyTokenDeserializer rather than by reflection, and the deserializer passes both
 * values into the constructor. Equality and hashing use both fields.
 */
package app.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

@JsonAdapter(PolicyTokenDeserializer.class)
public final class LoginApiAssistantPolicyTokenDataModel {

    @SerializedName("idPoliza")
    private final String policyId;

    @SerializedName("token")
    private final String token;

    /**
     * Values are stored as given without checks. Both fields are final, so an instance never
     * changes after construction.
     */
    public LoginApiAssistantPolicyTokenDataModel(String policyId, String token) {
        this.policyId = policyId;
        this.token    = token;
    }

    public String getPolicyId() { return policyId; }

    public String getToken() { return token; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginApiAssistantPolicyTokenDataModel)) return false;

        LoginApiAssistantPolicyTokenDataModel model = (LoginApiAssistantPolicyTokenDataModel) other;
        if (!Intrinsics.areEqual(policyId, model.policyId)) return false;
        if (!Intrinsics.areEqual(token, model.token)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = policyId == null ? 0 : policyId.hashCode();
        result *= 31;
        result += token == null ? 0 : token.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels "idpoliza" and "tokenapp" differ from the field names, so search logs by
        // these labels.
        return "LoginApiAssistantPolicyTokenDataModel(" +
                "idpoliza=" + policyId +
                ", tokenapp=" + token +
                ")";
    }

}
