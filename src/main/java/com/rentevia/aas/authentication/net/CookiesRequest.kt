/*
 * Holds the user, password, secret and client values for the cookies call, with Gson keys matching
 * the form keys the repository sends.
 */
package com.rentevia.aas.authentication.net

import com.google.gson.annotations.SerializedName

data class CookiesRequest(
    @field:SerializedName("user") val user: String,
    @field:SerializedName("password") val password: String,
    @field:SerializedName("secret") val secret: String,
    @field:SerializedName("cient-id") val client: String
)
