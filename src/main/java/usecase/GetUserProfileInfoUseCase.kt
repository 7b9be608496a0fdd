package usecase

import api.model.Result
import api.model.UserProfileModel
import repository.RequestFactory

/**
 * Reads the signed-in user's profile (user data and office contact) from the server.
 */
class GetUserProfileInfoUseCase(private val repository: RequestFactory) {

    /** The user profile (a UserProfileModel), or null when the server could not give it. */
    suspend fun executeImplementation(): Any? = repository.getUserProfile()

    /** Success with the profile, or Error when the server could not give it. */
    suspend fun execute(): Result<UserProfileModel> {
        val profile = executeImplementation() as UserProfileModel?
        if (profile != null) return Result.Success<UserProfileModel>(profile)
        @Suppress("UNCHECKED_CAST")
        return Result.Error(NoSuchElementException("No user profile")) as Result<UserProfileModel>
    }
}
