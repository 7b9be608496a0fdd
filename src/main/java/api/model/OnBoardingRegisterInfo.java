/*
 * Holds a user's onboarding registration data as public final fields: three required strings, two
 * optional strings and a boolean. The constructor enforces the required fields, and equals,
 * hashCode and toString follow the field declaration order.
 */
package api.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Consent onboarding register info API response model.
 *
 * @property userId The user ID
 * @property email The user's email
 * @property requestState The request state
 * @property idRegistrationProcess The registration process ID
 * @property registrable Whether the register process is possible
 * @property phoneNumber The user's phone number
 */
public final class OnBoardingRegisterInfo implements Serializable {
    /**
     * userId, requestState and idRegistrationProcess are never null after construction; email and
     * phoneNumber may be.
     */
    public final String userId;
    public final String email;
    public final String requestState;
    public final String idRegistrationProcess;
    public final boolean registrable;
    public final String phoneNumber;

    @Override
    public int hashCode() {
        // Dereferences only the three fields the constructor checks and maps a null email or
        // phoneNumber to 0. registrable adds 1 when true and 0 when false, so two objects that
        // differ only in that flag end up with hashes 31 * 1 = 31 apart after the final fold.
        var result = this.userId.hashCode();
        result = 31 * result + (this.email != null ? this.email.hashCode() : 0);
        result = 31 * result + this.requestState.hashCode();
        result = 31 * result + this.idRegistrationProcess.hashCode();
        result = 31 * result + (this.registrable ? 1 : 0);
        result = 31 * result + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0);

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnBoardingRegisterInfo)) return false;
        OnBoardingRegisterInfo that = (OnBoardingRegisterInfo) o;

        if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
        if (!Intrinsics.areEqual(this.email, that.email)) return false;
        if (!Intrinsics.areEqual(this.requestState, that.requestState)) return false;
        if (!Intrinsics.areEqual(this.idRegistrationProcess, that.idRegistrationProcess)) return false;
        if (this.registrable != that.registrable) return false;
        if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;

        return true;
    }

    @Override
    public String toString() {
        return "OnBoardingRegisterInfo(" +
                "userId=" + this.userId + ", " +
                "email=" + this.email + ", " +
                "requestState=" + this.requestState + ", " +
                "idRegistrationProcess=" + this.idRegistrationProcess + ", " +
                "registrable=" + this.registrable + ", " +
                "phoneNumber=" + this.phoneNumber + ")";
    }

    /**
     * Takes phoneNumber before registrable, the reverse of the field order, so callers must pass
     * arguments in this parameter order. Each required string is checked before any field is
     * assigned, and a null one makes checkNotNullParameter throw.
     */
    public OnBoardingRegisterInfo(String userId, String email, String requestState, String idRegistrationProcess, String phoneNumber, boolean registrable) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(requestState, "requestState");
        Intrinsics.checkNotNullParameter(idRegistrationProcess, "idRegistrationProcess");
        this.userId = userId;
        this.email = email;
        this.requestState = requestState;
        this.idRegistrationProcess = idRegistrationProcess;
        this.registrable = registrable;
        this.phoneNumber = phoneNumber;
    }
}
