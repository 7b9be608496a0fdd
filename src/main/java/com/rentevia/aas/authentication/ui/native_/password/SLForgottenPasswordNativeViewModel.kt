/*
 * Holds the native forgotten-password screen's state as LiveData for the fragment and runs the
 * recovery request. The fragment calls setup with the config and a host listener, feeds each edit
 * to updateTitle, and calls onActionRecoveryPassword on send. The request shows loading, asks
 * PKCEAuthenticator to update the password for the entered user, lets the listener decide through
 * submit whether a dialog appears, then hides loading.
 */
package com.rentevia.aas.authentication.ui.native_.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.pkce.PKCEAuthenticator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import password.ForgottenPasswordView

class SLForgottenPasswordNativeViewModel : ViewModel() {

    private val mutableUiState: MutableLiveData<NativeScreenState.NativeScreenConfig> = MutableLiveData()
    val uiState: LiveData<NativeScreenState.NativeScreenConfig> = mutableUiState

    private val mutableTitle: MutableLiveData<String> = MutableLiveData()
    val title: LiveData<String> = mutableTitle

    private val mutableSendEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val sendEnabled: LiveData<Boolean> = mutableSendEnabled

    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableAction: MutableLiveData<SLForgottenNavigation?> = MutableLiveData()
    val action: LiveData<SLForgottenNavigation?> = mutableAction

    private val mutableDialog: MutableLiveData<SLForgottenDialogMessageType?> = MutableLiveData()
    val dialog: LiveData<SLForgottenDialogMessageType?> = mutableDialog

    /**
     * A public JVM field, so the fragment can call onSendClicked on it directly; when null there
     * are no host callbacks and no result dialogs.
     */
    @JvmField var repository: ForgottenPasswordView? = null


    fun updateTitle(userText: String) {
        mutableTitle.value = userText
        // Send is enabled for any non-empty text: "" gives false and "a" gives true.
        mutableSendEnabled.value = mutableTitle.value?.length?.let { it > 0 } ?: false
    }

    fun setup(configuration: NativeScreenState.NativeScreenConfig, repository: ForgottenPasswordView?) {
        mutableUiState.value = configuration
        this.repository = repository
    }

    fun dispatch(navigation: SLForgottenNavigation?) {
        mutableAction.value = navigation
    }

    fun dispatchDialog(value: SLForgottenDialogMessageType?) {
        mutableDialog.value = value
    }

    fun onActionRecoveryPassword() {
        viewModelScope.launch {
            // When the config has no showLoadingShadow value, the overlay defaults to shown.
            mutableLoading.value = uiState.value?.showLoadingShadow ?: true
            repository?.setLoading(uiState.value?.showLoadingShadow ?: true)

            delay(1000)

            val authenticator = PKCEAuthenticator.getInstance()
                ?: throw RuntimeException("You must call PKCEAuthenticator.init() before use it")
            // The current field text is sent as the user.
            val result = authenticator.requestUpdatePassword(mutableTitle.value.toString())

            if (result.isSuccess) {
                val success = SLForgottenDialogMessageType.SuccessMessage
                // The dialog appears only if submit returns true; a null listener gives null and
                // no dialog.
                val status = repository?.submit(success)
                if (status == true) {
                    dispatchDialog(success)
                }
            }
            if (result.exceptionOrNull() != null) {
                val error = SLForgottenDialogMessageType.ErrorMessage
                val status = repository?.submit(error)
                if (status == true) {
                    dispatchDialog(error)
                }
            }

            // Loading is cleared after either outcome, both here and on the listener.
            mutableLoading.value = false
            repository?.setLoading(false)
        }
    }
}
