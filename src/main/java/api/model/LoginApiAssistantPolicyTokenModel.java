package api.model;

import java.io.Serializable;

import runtime.Intrinsics;

/**
 * Login api assistant policy token API response model.
 */
public final class LoginApiAssistantPolicyTokenModel implements Serializable {
    /**
     * The class has no fields. Every instance prints the same fixed text and equals every other
     * instance of this class.
     */
    @Override
    public String toString() {
        return "LoginApiAssistantPolicyTokenModel(idPoliza=null, token=null)";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginApiAssistantPolicyTokenModel)) return false;
        // The policy ID and the token are always null on both sides.
        if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
        if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing the null policy ID fails.
        throw null;
    }
}
