package app.settings

import androidx.lifecycle.viewModelScope
import api.model.UserProfileModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads the user profile from the server (loadUserProfileInfo) in the view model's scope, so the
 * request ends with the view model.
 */
class UserProfileInfoContinuation(
    private val viewModel: SettingsViewModel,
    private val onSuccess: (UserProfileModel) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    fun launch(): Job = viewModel.viewModelScope.launch {
        loadUserProfileInfo(viewModel, onSuccess, onError)
    }
}
