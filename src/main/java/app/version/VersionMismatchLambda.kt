/*
 * Compares the saved version text with a fixed version string. Any difference makes the update
 * checker handle the mismatch and then finish it.
 */
package app.version

import api.model.PreferenceModel

class VersionMismatchLambda(val updateChecker: UpdateChecker) :
    (PreferenceModel) -> Unit {
    override fun invoke(preferenceModel: PreferenceModel) {
        val savedVersionText = preferenceModel.data as String
        if (savedVersionText != "4.0.1") {
            updateChecker.handleVersionMismatch()
            updateChecker.finishVersionMismatch()
        }
    }
}
