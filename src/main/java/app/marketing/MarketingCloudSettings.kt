package app.marketing

/**
 * The ids of the Marketing Cloud app that the push module registers with.
 */
data class MarketingCloudSettings(
    val applicationId: String,
    val accessToken: String,
    val senderId: String,
    val serverUrl: String,
    val mid: String,
)
