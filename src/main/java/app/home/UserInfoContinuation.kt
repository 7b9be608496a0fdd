/*
 * Loads the user's info and posts its id and name to the view model. On error it logs any message
 * and posts null to the profile event.
 */
package app.home

import android.util.Log
import api.model.Result
import api.model.UserInfoModel

suspend fun UserInfoContinuation(viewModel: HomeViewModel) {
    val result = viewModel.getUserInfoUseCase.execute()
    if (result is Result.Success) {
        viewModel.mutableUserInfo.setValue(UserInfoModel(result.data.id, result.data.name))
    } else if (result is Result.Error) {
        result.exception?.message?.let {
            Log.e(viewModel.tag, it)
        }
        viewModel.mutableProfileEvent.setValue(null)
    }
}
