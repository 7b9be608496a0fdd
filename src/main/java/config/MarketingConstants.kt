package config

import app.marketing.MarketingCloudSettings

/**
 * The Marketing Cloud app the push module registers with. These are placeholders, not real keys:
 * the real ones come from the Marketing Cloud account and are not kept in the sources.
 */
object MarketingConstants {
    @JvmField
    val MC_CONFIG = MarketingCloudSettings(
        applicationId = "00000000-0000-0000-0000-000000000000",
        accessToken = "MC_ACCESS_TOKEN_PLACEHOLDER",
        senderId = "000000000000",
        serverUrl = "https://marketing-cloud.placeholder.example/",
        mid = "0000000",
    )
}
