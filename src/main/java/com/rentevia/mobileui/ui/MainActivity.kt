/*
 * Hosts the main navigation graph and checks for an app update through AppUpdateManager each time
 * it resumes. An immediate update is tried first. Only when that reports Pending does it start a
 * flexible update, whose callbacks log download progress and send the outcome to GaViewModel as
 * analytics events, along with a snackbar configuration. On creation, a pending dynamic link makes
 * it keep the launching intent's data path in the companion field.
 */
package com.rentevia.mobileui.ui

import app.analytics.AnalyticsEvent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import app.base.BaseActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.rentevia.apc.R
import app.update3.AppUpdateManager
import app.update3.UpdateCallbacks
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigRepository
import app.update.SnackbarMessage
import app.update.UpdateRequest
import app.update.UpdateResult
import app.version.GaViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainActivity : BaseActivity<GaViewModel>() {

    companion object {
        /**
         * Path of the launching intent's data, stored when a pending dynamic link is received.
         */
        var pendingDataPath: String? = ""
    }

    /**
     * Created on first use and shared with the update manager, which receives it when constructed.
     */
    private val remoteConfig by lazy { RemoteConfigRepository(this) }
    private val tag: String = "MainActivity"


    /**
     * Built on the first resume and reused by every later update check of this activity instance.
     */
    private val downloadController: AppUpdateManager by lazy {
        AppUpdateManager(this, remoteConfig)
    }

    /**
     * The main navigation graph that acts as the entry point of the main activity.
     */
    override val navGraphId: Int = R.navigation.navigation_main

    /**
     * View model that receives the analytics events of the update flow.
     */
    @get:JvmName("getGaViewModel")
    private val viewModel: GaViewModel by lazy { getViewModel(GaViewModel::class, null) }

    /**
     * The JvmName on the property getter keeps it from clashing on the JVM with this getViewModel
     * override.
     */
    override fun getViewModel() = viewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A successful result of null means no dynamic link was attached. The empty failure
        // listener drops errors, which leaves pendingDataPath unchanged.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pdl ->
            if (pdl != null) {
                // Stores null when the intent carries no data, which replaces the empty-string
                // default.
                pendingDataPath = intent.data?.path
            }
        }.addOnFailureListener { }
    }

    override fun onResume() {
        super.onResume()

        // GlobalScope ties the check to no lifecycle, so it keeps running after the activity
        // pauses, and each resume launches another check.
        GlobalScope.launch {
            val downloadResult = downloadController.checkUpdateAndInstallDefault(
                request = UpdateRequest.ImmediateRequest()
            )
            // Any result other than Pending ends the flow without trying the flexible mode.
            if (downloadResult == UpdateResult.Pending.INSTANCE) {
                downloadController.checkUpdateAndInstallDefault(
                    request = UpdateRequest.FlexibleRequest(
                        object : UpdateCallbacks {

                            override fun onProgress(progress: Long, total: Long) {
                                Log.d(tag, "Download percentage $progress / $total")
                            }
                            override fun onDownloaded() {
                                Log.d(tag, "Download finished")
                                viewModel.sendAnalyticEvent(AnalyticsEvent.UpdateAppConfirmButton.INSTANCE)
                            }
                            override fun onCancelled() {
                                Log.d(tag, "Download has been cancelled")
                                viewModel.sendAnalyticEvent(AnalyticsEvent.UpdateAppCancelButton.INSTANCE)
                            }
                            override fun onFailed() {
                                Log.d(tag, "Download failed")
                                viewModel.sendAnalyticEvent(AnalyticsEvent.UpdateAppConfirmButton.INSTANCE)
                            }
                        },
                        SnackbarMessage.Snackbar2(
                            "La descarga se ha realizado con exito",
                            "OK",
                            Color.WHITE,
                            Color.GRAY,
                            4 // the duration takes its default
                        )
                    ),
                )
            }
        }
    }

}
