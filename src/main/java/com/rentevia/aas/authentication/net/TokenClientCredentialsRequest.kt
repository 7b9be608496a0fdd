package com.rentevia.aas.authentication.net

import com.google.gson.annotations.SerializedName

/**
 * Client-credentials grant: only the application's own id and secret, no user.
 */
data class TokenClientCredentialsRequest(
    @field:SerializedName("client_id") val clientId: String,
    @field:SerializedName("client_secret") val clientSecret: String,
    @field:SerializedName("grant_type") val grantType: String = "client_credentials"
)
