/*
 * Holds the five values of a login request as public final fields. The constructor takes them
 * without any null checks. equals, hashCode and toString handle all five fields in declaration
 * order.
 */
package api.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Consent login api request model.
 *
 * @property policyNumber The policy number
 * @property dni The Document Number
 * @property idDevice The device ID
 * @property documentType The document type
 * @property tokenPush The push token
 */
public final class LoginRequestModel {
    public final Integer policyNumber;
    public final String dni;
    public final String idDevice;
    public final String documentType;
    public final String tokenPush;

    @Override
    public int hashCode() {
        // Starts from the policy number's hash, or 0 when it is null, and folds in each later
        // field as 31 * result + hash. dni and idDevice are dereferenced directly, so hashCode
        // needs both to be non-null. documentType and tokenPush hash as 0 when null.
        var result = (policyNumber == null) ? 0 : policyNumber.hashCode();
        result = 31 * result + dni.hashCode();
        result = 31 * result + idDevice.hashCode();
        result = 31 * result + (documentType == null ? 0 : documentType.hashCode());
        result = 31 * result + (tokenPush == null ? 0 : tokenPush.hashCode());

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoginRequestModel)) return false;
        LoginRequestModel that = (LoginRequestModel) o;

        if (!Intrinsics.areEqual(policyNumber, that.policyNumber)) return false;
        if (!Intrinsics.areEqual(dni, that.dni)) return false;
        if (!Intrinsics.areEqual(idDevice, that.idDevice)) return false;
        if (!Intrinsics.areEqual(documentType, that.documentType)) return false;
        if (!Intrinsics.areEqual(tokenPush, that.tokenPush)) return false;

        return true;
    }

    @Override
    public String toString() {
        // Labels the documentType value as tipoDocumento, so the printed text does not match the
        // field name.
        return "LoginRequestModel(policyNumber=" + policyNumber + ", " +
                "dni=" + dni + ", " +
                "idDevice=" + idDevice + ", " +
                "tipoDocumento=" + documentType + ", " +
                "tokenPush=" + tokenPush + ")";
    }

    public LoginRequestModel(Integer policyNumber, String dni, String idDevice, String documentType, String tokenPush) {
        this.policyNumber = policyNumber;
        this.dni = dni;
        this.idDevice = idDevice;
        this.documentType = documentType;
        this.tokenPush = tokenPush;
    }
}
