package app.marketing

import android.app.PendingIntent
import com.rentevia.apc.R
import com.salesforce.marketingcloud.notifications.NotificationMessage

/**
 * How the Marketing Cloud SDK shows a push: the intent a tap opens and the channel it is posted on,
 * each chosen per message, the channel created when the SDK registration starts (Android 8.0 and
 * later post only on an existing channel), and the small icon.
 */
class MarketingCloudNotificationConfig @JvmOverloads constructor(
    val pendingIntent: ((NotificationMessage) -> PendingIntent?)?,
    val channel: ((NotificationMessage) -> String)?,
    val channelId: String? = null,
    val icon: Int = R.drawable.ic_logo_rentevia_transparent,
)
