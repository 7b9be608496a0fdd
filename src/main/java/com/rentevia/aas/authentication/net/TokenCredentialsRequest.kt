package com.rentevia.aas.authentication.net

import com.google.gson.annotations.SerializedName

/**
 * Resource-owner password grant: getTokenByPassword sends the whole object, so these serialized
 * names are the keys the token endpoint receives.
 */
data class TokenCredentialsRequest(
    @field:SerializedName("username") val username: String,
    @field:SerializedName("password") val password: String,
    @field:SerializedName("client_secret") val clientSecret: String,
    @field:SerializedName("client_id") val clientId: String,
    @field:SerializedName("grant_type") val grantType: String = "password"
)
