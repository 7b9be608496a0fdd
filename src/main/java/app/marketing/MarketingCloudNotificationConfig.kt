package app.marketing

import android.app.PendingIntent
import com.rentevia.apc.R
import com.salesforce.marketingcloud.notifications.NotificationMessage

/**
 * How the Marketing Cloud SDK shows a push: the intent a tap opens and the channel it is posted on,
 * each chosen per message, and the small icon.
 */
class MarketingCloudNotificationConfig @JvmOverloads constructor(
    val pendingIntent: ((NotificationMessage) -> PendingIntent?)?,
    val channel: ((NotificationMessage) -> String)?,
    val icon: Int = R.drawable.ic_logo_rentevia_transparent,
)
