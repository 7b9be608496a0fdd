package app.update3

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import app.remoteconfig.RemoteConfigSource
import app.remoteconfig.RemoteUpdate
import app.update.SnackbarMessage
import app.update.UpdateRequest
import app.update.UpdateResult
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.rentevia.aas.appstatus.block.ActivityBlocked
import com.rentevia.apc.R
import java.util.concurrent.Executor
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ui.style.BlockedStyle

/**
 * Brings this app up to date through the Play store's in-app updates, following the update rules
 * of the remote config ("android_app": for an app version code, the update's priority and whether
 * that version is blocked).
 *
 * A blocked version gets the blocked-app screen. Otherwise an immediate request runs Play's
 * full-screen flow when the update's priority is [IMMEDIATE_PRIORITY] or more, and answers
 * [UpdateResult.Pending] for a lesser one, which a flexible request then downloads in the
 * background, telling the request's [UpdateCallbacks] and showing its snackbar once downloaded.
 */
class AppUpdateManager(private val activity: Activity, private val remoteConfig: RemoteConfigSource) {

    companion object {
        private const val TAG = "AppUpdateManager"

        /** Priorities from this one up are installed with the immediate flow. */
        const val IMMEDIATE_PRIORITY = 4

        /**
         * The Play store's update service to use; null takes the device's own
         * (AppUpdateManagerFactory). Where there is no Play store, a run puts Play's
         * FakeAppUpdateManager here, with the update it makes available.
         */
        @JvmStatic
        @Volatile
        var playStore: com.google.android.play.core.appupdate.AppUpdateManager? = null
    }

    private val store: com.google.android.play.core.appupdate.AppUpdateManager by lazy {
        playStore ?: AppUpdateManagerFactory.create(activity.applicationContext)
    }

    /** How the blocked-app screen looks: the app's logo, with the texts of the remote config. */
    private val blockedStyle = BlockedStyle(BlockedStyle.HeaderStyle(R.drawable.ic_rentevia_logo, null), null, null, null, null)

    /**
     * Refreshes the remote config, applies its rule for this version and runs [request]. A failure
     * of the store comes back as [UpdateResult.Error], never as an exception.
     */
    suspend fun checkUpdateAndInstallDefault(request: UpdateRequest): UpdateResult =
        try {
            checkUpdateAndInstall(request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "The update check failed", e)
            UpdateResult.Error(e)
        }

    private suspend fun checkUpdateAndInstall(request: UpdateRequest): UpdateResult {
        // A failed fetch leaves the values activated before (or the defaults) in force.
        activateRemoteConfig()
        val rules = ruleFor(installedVersionCode())
        if (rules.any { it.isBlocking }) {
            block()
            return UpdateResult.Cancelled.INSTANCE
        }
        val info = store.appUpdateInfo.await()
        val availability = info.updateAvailability()
        if (availability != UpdateAvailability.UPDATE_AVAILABLE &&
            availability != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        ) {
            return UpdateResult.Unknown.INSTANCE
        }
        val priority = rules.maxOfOrNull { it.priority } ?: info.updatePriority()
        return when (request) {
            is UpdateRequest.ImmediateRequest ->
                if (priority >= IMMEDIATE_PRIORITY && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    startFlow(info, AppUpdateType.IMMEDIATE, request)
                } else {
                    UpdateResult.Pending.INSTANCE
                }
            is UpdateRequest.FlexibleRequest -> flexible(info, request)
            else -> UpdateResult.Unknown.INSTANCE
        }
    }

    private suspend fun activateRemoteConfig(): Boolean = remoteConfig.activate()

    /** The rules of the remote config that name this version code. */
    private fun ruleFor(versionCode: Long): List<RemoteUpdate> =
        remoteConfig.updates.filter { it.versionCode.toLong() == versionCode }

    @Suppress("DEPRECATION")
    private fun installedVersionCode(): Long {
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }

    /** Replaces the app's screens with the blocked-app screen, whose close button ends the app. */
    private suspend fun block() {
        val intent = Intent(activity, ActivityBlocked::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra(ActivityBlocked.EXTRA_STYLE, blockedStyle)
        withContext(Dispatchers.Main) { activity.startActivity(intent) }
    }

    private suspend fun flexible(info: AppUpdateInfo, request: UpdateRequest.FlexibleRequest): UpdateResult {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            // Downloaded on an earlier run: only the install is left.
            downloaded(request)
            return UpdateResult.Success.INSTANCE
        }
        // Still downloading from an earlier run (the user came back from Play's dialog): the
        // listener of that run goes on reporting.
        if (!info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) ||
            info.installStatus() == InstallStatus.PENDING || info.installStatus() == InstallStatus.DOWNLOADING
        ) {
            return UpdateResult.Pending.INSTANCE
        }
        val listener = object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                onInstallState(state, request, this)
            }
        }
        store.registerListener(listener)
        val result = startFlow(info, AppUpdateType.FLEXIBLE, request)
        if (result !== UpdateResult.Success.INSTANCE) {
            store.unregisterListener(listener)
        }
        return result
    }

    private fun onInstallState(state: InstallState, request: UpdateRequest, listener: InstallStateUpdatedListener) {
        val callbacks = request.confirmation
        when (state.installStatus()) {
            InstallStatus.DOWNLOADING -> {
                callbacks?.onProgress(state.bytesDownloaded(), state.totalBytesToDownload())
            }
            InstallStatus.DOWNLOADED -> downloaded(request)
            InstallStatus.INSTALLED -> {
                store.unregisterListener(listener)
            }
            InstallStatus.CANCELED -> {
                store.unregisterListener(listener)
                callbacks?.onCancelled()
            }
            InstallStatus.FAILED -> {
                store.unregisterListener(listener)
                callbacks?.onFailed()
            }
        }
    }

    private fun downloaded(request: UpdateRequest) {
        request.confirmation?.onDownloaded()
        val message = (request as? UpdateRequest.FlexibleRequest)?.downloadedConfirmation
        if (message is SnackbarMessage.Snackbar2) {
            activity.runOnUiThread { showSnackbar(message) }
        }
    }

    /** Tells the user the update is ready; its action installs it (Play restarts the app). */
    private fun showSnackbar(message: SnackbarMessage.Snackbar2) {
        val root = activity.findViewById<View>(android.R.id.content) ?: return
        val snackbar = Snackbar.make(root, message.text ?: activity.getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(message.actionText ?: activity.getString(R.string.update_install)) { store.completeUpdate() }
        message.textColor?.let { snackbar.setActionTextColor(it) }
        message.backgroundColor?.let { snackbar.setBackgroundTint(it) }
        snackbar.show()
    }

    /** Starts Play's flow of [type] and waits for the user's answer. */
    private suspend fun startFlow(info: AppUpdateInfo, type: Int, request: UpdateRequest): UpdateResult {
        val answer = withContext(Dispatchers.Main) {
            store.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(type))
        }.await()
        return when (answer) {
            Activity.RESULT_OK -> UpdateResult.Success.INSTANCE
            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                request.confirmation?.onFailed()
                UpdateResult.Error(IllegalStateException("The in-app update flow failed"))
            }
            else -> {
                request.confirmation?.onCancelled()
                UpdateResult.Cancelled.INSTANCE
            }
        }
    }

    /** Waits for the task, whichever thread completes it. */
    private suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(Executor { it.run() }) { task ->
            val exception = task.exception
            when {
                exception != null -> continuation.resumeWithException(exception)
                task.isCanceled -> continuation.cancel()
                else -> continuation.resume(task.result)
            }
        }
    }
}
