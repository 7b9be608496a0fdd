/*
 * Fetches the user profile through the view model's use case. On success it caches the profile as
 * a preference and passes it to onSuccess. On failure it reports the error, marks loading done,
 * blanks the cached preferences, drops the stored auth token and sends the user to login.
 */
package app.settings

import api.model.PreferenceModel
import api.model.Result
import api.model.UserProfileModel
import app.auth.pkce.PKCEAuthenticator
import router.NavigationEvent

suspend fun loadUserProfileInfo(
    viewModel: SettingsViewModel,
    onSuccess: (UserProfileModel) -> Unit,
    onError: (Throwable) -> Unit
) {
    val result = viewModel.getUserProfileInfoUseCase.execute()
    when (result) {
        is Result.Success -> {
            // The save is fire-and-forget with empty handlers, so onSuccess runs without waiting
            // and a failed save is ignored.
            viewModel.savePreferenceUseCase.execute(PreferenceModel(result.data, "PREF_USER_PROFILE"))
                .subscribe({}, {})
            onSuccess(result.data)
        }

        is Result.Error -> {
            onError(result.exception)
            viewModel._loaded.postValue(true)
            // clear stored values and the auth token
            viewModel.savePreferenceUseCase.execute(PreferenceModel("", "PREF_USER_PROFILE"))
                .subscribe({}, {})
                .disposeWhenClear(viewModel)

            // The policy is reset to -1, not an empty string like the other keys.
            viewModel.savePreferenceUseCase.execute(PreferenceModel(-1, "PREF_USER_POLICY"))
                .subscribe({}, {})
                .disposeWhenClear(viewModel)

            viewModel.savePreferenceUseCase.execute(PreferenceModel("", "PREF_MEDICAL_CHART"))
                .subscribe({}, {})
                .disposeWhenClear(viewModel)

            viewModel.savePreferenceUseCase.execute(PreferenceModel("", "PREF_ONLINE_QUOTE"))
                .subscribe({}, {})
                .disposeWhenClear(viewModel)

            // This throws if the authenticator was never initialised, after onError has already
            // run and the preferences were reset.
            val authenticator = PKCEAuthenticator.getInstance()
                ?: throw RuntimeException("You must call PKCEAuthenticator.init() before use it")
            authenticator.tokenStorage.save(null, "SH_AUTH_TOKEN")
            viewModel.postEvent(NavigationEvent.LOGIN_FROM_SETTINGS, null)
        }
    }
}
