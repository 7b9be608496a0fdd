package com.rentevia.aas.authentication.ui.native_.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the forgotten-password view model, which has no dependencies of its own.
 */
class SLForgottenPasswordNativeViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SLForgottenPasswordNativeViewModel() as T
}
