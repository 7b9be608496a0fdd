/*
 * Dispatches page-script messages by action, testing each against all four checks: the next-step
 * action runs the fragment's handler on the UI thread, "download" opens a PDF save dialog and
 * keeps the payload's data on the fragment, and the medical-chart and online-quote actions save
 * their preferences.
 */
package app.home

import android.content.Intent
import com.google.gson.Gson
import com.rentevia.mobileui.ui.MainActivity
import com.rentevia.mobileui.ui.home.HomeFragment
import com.rentevia.webview.js.JSMessage

internal class JsMessageHandler(private val fragment: HomeFragment) : (JSMessage) -> Unit {
    override fun invoke(it: JSMessage) {
        // Without a MainActivity (a detached fragment) the next step is dropped.
        if (it.action == fragment.viewModel.nextStepGarroviaKey) {
            (fragment.activity as? MainActivity)?.runOnUiThread { fragment.onNextStepGarrovia(it.payload) }
        }

        if (it.action.equals("download")) {
            val consentDownloadModel = Gson().fromJson(it.payload, ConsentRecord::class.java)

            // A payload without a name throws here, before the dialog opens.
            val fileName = consentDownloadModel.name!!
            // The first four characters of a random double: for example, 0.48213 gives "0.48", so
            // the title reads "0.48" followed by the file name.
            val id = Math.random().toString().substring(0, 4)
            val title = id + fileName
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "application/pdf"
                putExtra(Intent.EXTRA_TITLE, title)
            }
            fragment.documentLauncher.launch(intent)

            fragment.lastUrl = consentDownloadModel.data!!
        }

        if (it.action.equals(fragment.viewModel.medicalChartPrefKey)) {
            fragment.viewModel.saveMedicalChartPreference()
        }

        if (it.action == fragment.viewModel.onlineQuotePrefKey) {
            fragment.viewModel.saveOnlineQuotePreference()
        }

    }
}
