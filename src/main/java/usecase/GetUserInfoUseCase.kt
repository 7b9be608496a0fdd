package usecase

import api.model.Result
import api.model.UserInfoModel
import repository.RequestFactory

/**
 * Reads the signed-in user's info (the OpenID Connect claims) from the server.
 */
class GetUserInfoUseCase(private val repository: RequestFactory) {

    /** The user info (a UserInfoModel), or null when the server could not give it. */
    suspend fun executeImplementation(): Any? = repository.getUserInfo()

    /** Success with the user's info, or Error when the server could not give it. */
    suspend fun execute(): Result<UserInfoModel> {
        val userInfo = executeImplementation() as UserInfoModel?
        if (userInfo != null) return Result.Success<UserInfoModel>(userInfo)
        @Suppress("UNCHECKED_CAST")
        return Result.Error(NoSuchElementException("No user info")) as Result<UserInfoModel>
    }
}
