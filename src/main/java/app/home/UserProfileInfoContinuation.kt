/*
 * Loads the user profile. On success it saves the profile as a preference, records an interaction
 * with its client id when customer data is wanted, then calls onSuccess. On error it calls onFail
 * first, then flags a generic error and triggers home navigation.
 */
package app.home

import api.model.PreferenceModel
import api.model.Result
import api.model.UserProfileModel
import app.permissions.ChannelIdAdapter

suspend fun UserProfileInfoContinuation
(
    viewModel: HomeViewModel,
    onSuccess: (UserProfileModel) -> Any?,
    onFail: (Throwable?) -> Any?
) {
    val result = viewModel.getUserProfileInfoUseCase.execute()
    if (result is Result.Success) {
        val saveSession = viewModel.savePreferenceUseCase.execute(PreferenceModel(result.data, "PREF_USER_PROFILE"))
        saveSession.subscribe(
            { },
            ChannelIdAdapter(10) { }
        )
        if (viewModel.shouldRequestCustomerData) viewModel.saveInteraction(result.data.clientId)
        onSuccess(result.data)
    } else if (result is Result.Error) {
        onFail(result.exception)
        viewModel.mutableGenericError.setValue(true)
        viewModel.homeNavigator.trigger()
    }
}
