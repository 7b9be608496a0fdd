package com.rentevia.aas.authentication.ui.native_.password

/**
 * The dialog the forgotten-password screen shows after a reset request. The host's
 * ForgottenPasswordView.submit decides whether it is shown.
 */
sealed class SLForgottenDialogMessageType : PasswordEvent {
    object SuccessMessage : SLForgottenDialogMessageType()
    object ErrorMessage : SLForgottenDialogMessageType()
}
