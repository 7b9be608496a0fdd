package com.rentevia.aas.authentication.model

/**
 * Every field is nullable, so callers must null-check each value, accessToken and refreshToken
 * included, before using it.
 */
data class AuthToken(
    @field:j8.b_2("access_token")
    val accessToken: String?,
    @field:j8.b_2("expires_in")
    val expiresIn: Int?,
    @field:j8.b_2("id_token")
    val idToken: String?,
    @field:j8.b_2("not-before-policy")
    val notBeforePolicy: Int?,
    @field:j8.b_2("refresh_expires_in")
    val refreshExpiresIn: Int?,
    @field:j8.b_2("refresh_token")
    val refreshToken: String?,
    @field:j8.b_2("scope")
    val scope: String?,
    @field:j8.b_2("session_state")
    val sessionState: String?,
    @field:j8.b_2("token_type")
    val tokenType: String?
)
