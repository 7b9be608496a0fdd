/*
 * Decides whether the rating dialog should show. Given a stored timestamp, it reads the rating
 * flag preference and posts true once enough time has passed since then. The subscription joins
 * the view model's disposables, so it can be disposed with them.
 */
package app.home

import api.model.PreferenceModel
import app.marketing.SdkCallbackAdapter
import app.permissions.FunctionAdapter
import usecase.GetPreferenceUseCase

class RatingPreferenceLambda(val viewModel: HomeViewModel) :
    (PreferenceModel) -> Unit {
    override fun invoke(preferenceModel: PreferenceModel) {
        // This is epoch milliseconds, since it is subtracted from the current time; a non-Long
        // value throws.
        val oldValue = preferenceModel.data as Long
        val observable = viewModel.getPreferenceUseCase.execute(
            GetPreferenceUseCase.PreferenceKey(
                Boolean::class.java,
                "PREF_SETTING_RATING_VALUE"
            )
        )
        val consumer = { p: PreferenceModel ->
            val now = System.currentTimeMillis()
            val hasRated = p.data as Boolean
            if (hasRated) {
                // Users who have already rated wait the longer interval.
                viewModel.mutableRatingDialog.setValue((now - oldValue) > viewModel.sixMonthsMillis)
            } else {
                viewModel.mutableRatingDialog.setValue((now - oldValue) > viewModel.threeMonthsMillis)
            }
        }
        val functionAdapter = SdkCallbackAdapter(9, consumer)
        viewModel.disposables.add(
            observable.subscribe(
                functionAdapter,
                FunctionAdapter(10, ResetRatingAction(viewModel))
            )
        )
    }
}
