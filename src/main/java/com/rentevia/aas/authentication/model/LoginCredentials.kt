/*
 * Pairs a user string with its password as one immutable value.
 */
package com.rentevia.aas.authentication.model

data class LoginCredentials (
	val user : String,
	val password : String
)
