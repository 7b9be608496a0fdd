/*
 * Casts each preference's data to UserProfileModel and passes it to the callback given at
 * construction; any other type throws before the callback runs.
 */
package app.settings

import api.model.PreferenceModel
import api.model.UserProfileModel

class UserProfileMapper(
    private val callback: (UserProfileModel) -> Unit
) : (PreferenceModel) -> Unit {
    override fun invoke(it: PreferenceModel) {
        val model = it.data as UserProfileModel
        callback(model)
    }
}
