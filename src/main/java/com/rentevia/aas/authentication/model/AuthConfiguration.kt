/*
 * Holds the client credentials and endpoint URLs the authentication code needs, with debug mode
 * off unless set.
 */
package com.rentevia.aas.authentication.model

data class AuthConfiguration(
    val clientId: String,
    val clientSecret: String,
    val redirectUrl: String,
    val loginUrl: String,
    val resetPasswordUrl: String,
    val cookiesUrl: String,
    val tokenUrl: String,
    val debugMode: Boolean = false
)
