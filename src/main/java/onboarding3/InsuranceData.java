/*
 * Immutable value holding an insurance type, number, email and optional phone number, with
 * equality, hashing and text form over all four fields.
 */
package onboarding3;

import kotlin.jvm.internal.Intrinsics;

public final class InsuranceData {

    public final String insuranceType;
    public final String insuranceNumber;
    public final String email;
    public final String phoneNumber;

    /**
     * Standard 31-multiplier hash in field order. A null phone adds 0, so with phone null the last
     * step is just 31 times the previous result.
     */
    public final int hashCode() {
        int result = insuranceType.hashCode();
        result = 31 * result + insuranceNumber.hashCode();
        result = 31 * result + email.hashCode();
        result = 31 * result + (phoneNumber == null ? 0 : phoneNumber.hashCode());
        return result;
    }

    /**
     * The first three arguments must be non-null or Kotlin's null check throws at construction.
     * phoneNumber may be null, and both equals and hashCode handle that.
     */
    public InsuranceData(String insuranceType, String insuranceNumber, String email, String phoneNumber) {
        Intrinsics.checkNotNullParameter(insuranceType, "insuranceType");
        Intrinsics.checkNotNullParameter(insuranceNumber, "insuranceNumber");
        Intrinsics.checkNotNullParameter(email, "email");
        this.insuranceType = insuranceType;
        this.insuranceNumber = insuranceNumber;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InsuranceData)) {
            return false;
        } else {
            InsuranceData that = (InsuranceData) other;
            // areEqual is null-safe, so two objects with null phones are equal when the other
            // fields match, in line with the hash.
            if (!Intrinsics.areEqual(this.insuranceType, that.insuranceType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.insuranceNumber, that.insuranceNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, that.email)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.phoneNumber, that.phoneNumber);
            }
        }
    }

    public final String toString() {
        return "InsuranceData(insuranceType=" + this.insuranceType + ", insuranceNumber=" + this.insuranceNumber + ", email=" + this.email + ", phoneNumber=" + this.phoneNumber + ")";
    }
}
