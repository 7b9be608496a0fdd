package com.rentevia.mobileui.ui.loginauth

import app.auth.pkce.PKCEAuthenticator
import kotlinx.coroutines.runBlocking

/** A previous session of the customer: the app's authenticator signs in and stores its token. */
object Session {
    @JvmStatic
    fun signIn(nif: String, password: String) {
        runBlocking { PKCEAuthenticator.getInstance().getTokenByPassword(nif, password) }.getOrThrow()
    }
}
