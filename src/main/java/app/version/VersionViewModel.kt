package app.version

import android.util.Log
import api.model.PreferenceModel
import app.base.BaseViewModel
import usecase.GetPreferenceUseCase
import usecase.SavePreferenceListUseCase
import usecase.SavePreferenceUseCase
import usecase.TrackAnalyticsUseCase

/**
 * View model of MainActivity: sends the analytics events of the update flow and, each time the
 * activity is created, compares the app version stored on the device with this build's
 * ([VersionMismatchLambda]). On a mismatch (an update, or a first start) the cached server data of
 * the earlier version is dropped and this version is stored.
 */
class VersionViewModel(
    private val getPreferenceUseCase: GetPreferenceUseCase,
    private val savePreferenceUseCase: SavePreferenceUseCase,
    private val savePreferenceListUseCase: SavePreferenceListUseCase,
    analytics: TrackAnalyticsUseCase
) : BaseViewModel(analytics), UpdateChecker {

    companion object {
        const val TAG = "VersionViewModel"
        const val APP_VERSION = "4.0.1"
        const val PREF_APP_VERSION = "PREF_APP_VERSION"

        /** Server data cached by an app version, which a later version fetches anew. */
        val CACHED_PREFERENCES = listOf("PREF_USER_PROFILE", "PREF_MEDICAL_CHART", "PREF_ONLINE_QUOTE")
    }

    override fun reset() {
        checkVersion()
    }

    fun checkVersion() {
        val key = GetPreferenceUseCase.PreferenceKey(String::class.java, PREF_APP_VERSION)
        disposables.add(getPreferenceUseCase.execute(key).subscribe(
            { stored: PreferenceModel -> VersionMismatchLambda(this).invoke(stored) },
            {
                // No version stored: the first start, or an update from a version that stored none.
                handleVersionMismatch()
                finishVersionMismatch()
            }
        ))
    }

    override fun handleVersionMismatch() {
        disposables.add(savePreferenceListUseCase.execute(CACHED_PREFERENCES).subscribe(
            { Log.d(TAG, "Cleared the data cached by an earlier version") },
            { error -> Log.d(TAG, "Not all cached data was there to clear: ${error.message}") }
        ))
    }

    override fun finishVersionMismatch() {
        disposables.add(savePreferenceUseCase.execute(PreferenceModel(APP_VERSION, PREF_APP_VERSION)).subscribe(
            { Log.d(TAG, "Stored app version $APP_VERSION") },
            { error -> Log.e(TAG, "Could not store the app version", error) }
        ))
    }
}
