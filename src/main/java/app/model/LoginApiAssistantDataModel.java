package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

// The policy tokens of the customer's policies, as the assistant login answers them.
public final class LoginApiAssistantDataModel {

    @SerializedName("policyToken")
    private LoginApiAssistantPolicyTokenDataModel[] policyToken;

    public LoginApiAssistantDataModel() { }

    public LoginApiAssistantPolicyTokenDataModel[] getPolicyToken() { return policyToken; }

    @Override
    public String toString() {
        return "LoginApiAssistantDataModel(" +
                "policyToken=" + Arrays.toString(policyToken) +
                ")";
    }

    /**
     * Two instances are equal when their token arrays hold equal tokens.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginApiAssistantDataModel)) return false;

        if (!Arrays.equals(policyToken, ((LoginApiAssistantDataModel) other).policyToken)) return false;

        return true;
    }

    /**
     * Consistent with equals: hashes the tokens.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(policyToken);
    }
}
