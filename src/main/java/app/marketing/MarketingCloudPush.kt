/*
 * Connects the Salesforce Marketing Cloud SDK to the app's push token and permission flow.
 * onRegistrationStarted creates the notification channel, builds the push module config and calls
 * SFMCSdk.configure, whose callback stores in sdkReady whether setup succeeded. Token updates and
 * permission checks all go through withSdk, which reads that shared flag. Calls made before the
 * callback fires still request the SDK rather than being dropped, while calls after a failed setup
 * only log and run their fallback.
 */
package app.marketing

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import app.permissions.PermissionState
import app.permissions.PermissionStateProvider
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager.NotificationChannelIdProvider
import com.salesforce.marketingcloud.notifications.NotificationManager.NotificationLaunchIntentProvider
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import notification.payload.PushTokenAction
import notifications.TokenListener

/**
 * SalesForce Marketing cloud implementation to push notifications.
 */
class MarketingCloudPush(
    private val context: Context,
    private val config: MarketingCloudSettings,
    private val options: MarketingCloudNotificationConfig,
) : TokenListener {

    /**
     * Returned by getId as this listener's id; the log calls below spell the same text out instead
     * of using this field.
     */
    private val tag = "MarketingCloud"
    internal val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Three states: null until the configure callback runs, then true only when the reported
     * status equals 1, otherwise false.
     */
    private var sdkReady: Boolean? = null

    override fun getId(): String =
        tag

    override fun onRegistrationStarted() {
        // The SDK posts on the channel the config names, which must exist from Android 8.0 on;
        // creating an existing channel again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With no channelId configured, no channel is created here.
            options.channelId?.let { id ->
                notificationManager.createNotificationChannel(
                    NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
        val moduleBuilder = SFMCSdkModuleConfig.Builder()
        val pushConfigBuilder = MarketingCloudConfig.builder().apply {
            setApplicationId(config.applicationId)
            setAccessToken(config.accessToken)
            setSenderId(config.senderId)
            setMarketingCloudServerUrl(config.serverUrl)
            setMid(config.mid)
            // Sets the SDK flag that delays registration until a contact key is set.
            setDelayRegistrationUntilContactKeyIsSet(true)
            // Each optional provider becomes an SDK callback that drops the Context argument and
            // passes only the message on; a null provider is passed to the SDK as null.
            setNotificationCustomizationOptions(
                NotificationCustomizationOptions.create(
                    options.icon,
                    options.pendingIntent?.let { provider ->
                        NotificationLaunchIntentProvider { _, message -> provider(message) }
                    },
                    options.channel?.let { provider ->
                        NotificationChannelIdProvider { _, message -> provider(message) }
                    }
                )
            )
        }
        moduleBuilder.setPushModuleConfig(
            pushConfigBuilder.build(context)
        )

        // The callback may run later, so sdkReady stays null until it does, and withSdk treats
        // that null state like success.
        SFMCSdk.configure(context, moduleBuilder.build()) { status ->
            sdkReady = (status.status == 1)
            Log.d("MarketingCloud", status.toString())
        }
    }

    /**
     * Runs [block] with the SDK; if initialization already failed, logs it and calls [onNotReady] instead.
     */
    fun withSdk(onNotReady: (() -> Unit)?, block: (SFMCSdk) -> Unit) {
        // A false flag is final for this instance: after a failed configure, every later call
        // takes the onNotReady path.
        sdkReady?.let {
            if (it) {
                SFMCSdk.requestSdk { sdk -> block(sdk) }
            } else {
                Log.d("MarketingCloud", "Fail to request Marketing cloud SDK")
                onNotReady?.invoke()
            }
        } ?: run {
            SFMCSdk.requestSdk { sdk -> block(sdk) }
        }
    }

    override fun onTokenUpdated(token: String?) {
        // The logged-in user becomes the SDK's contact (a null user is skipped). With no
        // onNotReady, a failed SDK only logs.
        withSdk(null) { it.mp(PushTokenAction(token ?: return@withSdk, 1)) }
    }

    /**
     * The continuation is resumed false directly only when API 33+ permission is not granted;
     * otherwise it is handed to the SDK block and the fallback, so the suspension ends only when
     * one of them resumes it.
     */
    override suspend fun checkPermissions(permissionStateProvider: PermissionStateProvider): Boolean =
        suspendCoroutine { cont ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (permissionStateProvider.getState() == PermissionState.GRANTED) {
                    withSdk(
                        onNotReady = PushFallbackOnError(cont),
                        block = PushEnabledRequest(cont, this)
                    )
                } else {
                    cont.resume(false)
                }
            } else {
                withSdk(
                    onNotReady = PushFallbackOnError(cont),
                    block = PushEnabledRequestApi24(cont, this)
                )
            }
        }

    override fun onTokenReceived(pushToken: String) {
        // Uses the same readiness rules as onTokenUpdated: after a failed setup this only logs,
        // and the token is not passed on.
        withSdk(null) { sdk -> sdk.mp { push -> push.pushMessageManager.setPushToken(pushToken) } }
    }
}
