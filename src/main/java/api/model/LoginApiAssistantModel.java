/*
 * Wraps an array of policy token models. The constructor stores the array as given without copying
 * it, so later changes to that array show through this object.
 */
package api.model;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Consent login api assistant API response model.
 *
 * @property policyToken The policy tokens
 */
public final class LoginApiAssistantModel implements Serializable {
    public final LoginApiAssistantPolicyTokenModel[] policyTokens;

    @Override
    public String toString() {
        return "LoginApiAssistantModel(policyToken=" + Arrays.toString(policyTokens) + ")";
    }

    public LoginApiAssistantModel(LoginApiAssistantPolicyTokenModel[] policyTokens) {
        this.policyTokens = policyTokens;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginApiAssistantModel)) return false;
        LoginApiAssistantModel otherModel = (LoginApiAssistantModel) other;
        // areEqual falls back to the array's own equals, which is identity. Two models are
        // therefore equal only when they share one array or both hold null, while hashCode hashes
        // the array's contents.
        if (!Intrinsics.areEqual(policyTokens, otherModel.policyTokens)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(policyTokens);
        return result;
    }
}
