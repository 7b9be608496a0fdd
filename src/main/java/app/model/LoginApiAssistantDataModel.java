package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

// The policy token is always null here, so it prints and compares as null.
public final class LoginApiAssistantDataModel {

    @Override
    public String toString() {
        return "LoginApiAssistantDataModel(" +
                "policyToken=" + Arrays.toString((Object[]) null) +
                ")";
    }

    /**
     * There is no state to compare, so any two instances are equal. This matches the constant
     * hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginApiAssistantDataModel)) return false;

        if (!Intrinsics.areEqual(null, null)) return false;

        return true;
    }

    /**
     * The constant 0 is consistent with equals, which treats all instances as equal.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
