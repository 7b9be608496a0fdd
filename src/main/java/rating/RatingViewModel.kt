package rating

import android.util.Log
import androidx.lifecycle.ViewModel
import api.model.PreferenceModel
import usecase.SavePreferenceUseCase

/**
 * The rating dialog's answer. The home screen shows the dialog again once the interval since
 * PREF_SETTING_RATING_DATE has passed: six months after a rating, three otherwise.
 */
class RatingViewModel(private val savePreferenceUseCase: SavePreferenceUseCase) : ViewModel() {

    /** Stores whether the user rated the app and today's date as the start of the next interval. */
    fun setShowRating(rated: Boolean) {
        save("PREF_SETTING_RATING_VALUE", rated)
        save("PREF_SETTING_RATING_DATE", System.currentTimeMillis())
    }

    /** Not disposed with the view model: the dialog closes right after the answer. */
    private fun save(key: String, data: Any) {
        savePreferenceUseCase.execute(PreferenceModel(data, key))
            .subscribe({ }, { Log.e(TAG, "$key not stored: ${it.message}") })
    }

    private companion object {
        const val TAG = "RatingViewModel"
    }
}
