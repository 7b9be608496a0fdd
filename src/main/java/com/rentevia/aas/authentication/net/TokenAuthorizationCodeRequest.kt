/*
 * Carries the values for exchanging an authorization code for tokens; grantType defaults to
 * "authorization_code", so callers usually leave it out.
 */
package com.rentevia.aas.authentication.net

import com.google.gson.annotations.SerializedName

data class TokenAuthorizationCodeRequest(
    @field:SerializedName("code") val code: String,
    @field:SerializedName("code_verifier") val codeVerifier: String,
    @field:SerializedName("redirect_uri") val redirectUri: String,
    @field:SerializedName("client_secret") val clientSecret: String,
    @field:SerializedName("client_id") val clientId: String,
    @field:SerializedName("grant_type") val grantType: String = "authorization_code"
)
