package app.marketing

import android.util.Log
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * From API 33 on, once the notification permission is granted: the answer is the SDK's push state.
 */
class PushEnabledRequest(
    private val cont: Continuation<Boolean>,
    private val push: MarketingCloudPush,
) : (SFMCSdk) -> Unit {
    override fun invoke(sdk: SFMCSdk) {
        sdk.mp { module ->
            val enabled = module.pushMessageManager.isPushEnabled
            Log.d(push.getId(), "push enabled: $enabled")
            cont.resume(enabled)
        }
    }
}
