package com.rentevia.aas.authentication.ui.native_.password

/**
 * Where the forgotten-password screen goes next. NavigationAction leaves it (back to the login).
 */
sealed class SLForgottenNavigation {
    object NavigationAction : SLForgottenNavigation()
}
