@file:JvmName("Login")

package repository

import app.auth.pkce.PKCEAuthenticator
import kotlinx.coroutines.runBlocking

/** Signs the customer in with the password grant, as the login screen does; true on success. */
fun signIn(nif: String, password: String): Boolean =
    runBlocking { PKCEAuthenticator.getInstance().getTokenByPassword(nif, password).isSuccess }
