/*
 * Holds a user's profile as read from JSON, with Gson mapping each Spanish key to an English-named
 * field through @SerializedName. The mediation channel is a nested object. Only clientId is
 * declared non-nullable.
 */
package com.rentevia.repository.model

import com.google.gson.annotations.SerializedName
import app.model.MediationChannelDataModel

/**
 * Any key absent from the JSON leaves its nullable field null.
 */
data class UserInfoDataModel(
        @SerializedName("apellidos") val surname : String?,
        @SerializedName("correoElectronico") val email : String?,
        @SerializedName("documentoDeIdentificacion") val nif : String?,
        @SerializedName("domicilio") val address : String?,
        @SerializedName("fechaNacimiento") val birthday : String?,
        @SerializedName("nombre") val name : String?,
        @SerializedName("rol") val rol : String?,
        @SerializedName("tipoDeIdentificacion") val identificationType : String?,
        @SerializedName("telefonoFijo") val phoneNumber: String?,
        @SerializedName("telefonoMovil") val mobileNumber : String?,
        @SerializedName("canalMediacion") val mediationChannel: MediationChannelDataModel?,
        @SerializedName("idCliente") val clientId : String)
