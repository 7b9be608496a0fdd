/*
 * Gson reads a token JSON response into this class, mapping each snake-case or hyphenated key,
 * such as "not-before-policy", to a camel-case property through its SerializedName annotation.
 */
package com.rentevia.aas.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON is read as null rather than failing.
 */
data class AuthToken(
    @field:SerializedName("access_token")
    val accessToken: String?,
    @field:SerializedName("expires_in")
    val expiresIn: Int?,
    @field:SerializedName("id_token")
    val idToken: String?,
    @field:SerializedName("not-before-policy")
    val notBeforePolicy: Int?,
    @field:SerializedName("refresh_expires_in")
    val refreshExpiresIn: Int?,
    @field:SerializedName("refresh_token")
    val refreshToken: String?,
    @field:SerializedName("scope")
    val scope: String?,
    @field:SerializedName("session_state")
    val sessionState: String?,
    @field:SerializedName("token_type")
    val tokenType: String?
)
