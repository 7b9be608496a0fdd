package app.marketing

import android.util.Log
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Below API 33, where posting needs no runtime permission: notifications must be allowed for the
 * app (a setting since API 24) and the SDK's push must be on.
 */
class PushEnabledRequestApi24(
    private val cont: Continuation<Boolean>,
    private val push: MarketingCloudPush,
) : (SFMCSdk) -> Unit {
    override fun invoke(sdk: SFMCSdk) {
        sdk.mp { module ->
            val enabled = push.notificationManager.areNotificationsEnabled() &&
                module.pushMessageManager.isPushEnabled
            Log.d(push.getId(), "push enabled: $enabled")
            cont.resume(enabled)
        }
    }
}
