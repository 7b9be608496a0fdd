/*
 * Gson-mapped holder of one registration step's server answer. Each private field is filled from
 * the JSON key named in its @SerializedName, and read-only getters expose it, so the values come
 * only from deserialization.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A registration step as the server answers it: the process, the contact data it used and, for a
 * code confirmation, the verdict on the code (codigoVerificacion).
 */
public final class RegisterDataModel {

    /**
     * Gson matches JSON keys by these annotation strings, not by the field names. Renaming a field
     * keeps parsing intact, but changing a string breaks it.
     */
    @SerializedName("cliente")
    private String client;

    @SerializedName("idProcesoRegistro")
    private String idProcessRegister;

    @SerializedName("email")
    private String email;

    @SerializedName("poliza")
    private String insuranceNumber;

    @SerializedName("ramo")
    private String insuranceType;

    @SerializedName("codigoVerificacion")
    private String verificationCode;

    @SerializedName("optId")
    private String optId;

    @SerializedName("telefono")
    private String phoneNumber;

    /**
     * There are no setters and no defaults, so any key missing from the response leaves its field
     * null.
     */
    public RegisterDataModel() { }

    public String getClient() { return client; }

    public String getIdProcessRegister() { return idProcessRegister; }

    public String getEmail() { return email; }

    public String getInsuranceNumber() { return insuranceNumber; }

    public String getInsuranceType() { return insuranceType; }

    public String getVerificationCode() { return verificationCode; }

    public String getOptId() { return optId; }

    public String getPhoneNumber() { return phoneNumber; }

    @Override
    public String toString() {
        // Lists every field in declaration order. Null fields print as "null".
        return "RegisterDataModel(client=" + client + ", idProcessRegister=" + idProcessRegister + ", email=" + email
                + ", insuranceNumber=" + insuranceNumber + ", insuranceType=" + insuranceType
                + ", verificationCode=" + verificationCode + ", optId=" + optId + ", phoneNumber=" + phoneNumber + ")";
    }
}
