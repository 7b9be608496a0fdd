package datasource

import api.model.Event
import signing.AnalyticsTracker

/**
 * The portal pages the home screen shows and the legal pages the side menu opens, each reported
 * as a screen view through the analytics tracker.
 */
class SettingsSource(private val tracker: AnalyticsTracker) {

    fun showHome() = track("home")

    fun showProducts() = track("products")

    fun getHomeUrl(): String = HOME_URL

    fun trackCookiePolicy() = track("cookie_policy")

    fun trackPrivacyPolicy() = track("privacy_policy")

    fun trackLegalInformation() = track("legal_information")

    private fun track(screen: String) {
        tracker.track(Event.MapEvent("screen_view", mapOf("screen_name" to screen))).subscribe({}, {})
    }

    companion object {
        const val HOME_URL = "https://clientes.portal.example/inicio"
    }
}
