package app.menu

import app.analytics.AnalyticsEvent

/**
 * The analytics events the side menu sends, as Kotlin values: the fixed link events are the
 * singletons that AnalyticsEvent keeps in each class's INSTANCE, the section toggles are built
 * from the section's state before the click.
 */
object MenuAnalytics {
    @JvmField val AccessibilityLink: AnalyticsEvent = AnalyticsEvent.AccessibilityLink.INSTANCE
    @JvmField val LegalInfoLink: AnalyticsEvent = AnalyticsEvent.LegalInfoLink.INSTANCE
    @JvmField val DataProtectionLink: AnalyticsEvent = AnalyticsEvent.DataProtectionLink.INSTANCE
    @JvmField val PrivacyPolicyLink: AnalyticsEvent = AnalyticsEvent.PrivacyPolicyLink.INSTANCE
    @JvmField val CookiePolicyLink: AnalyticsEvent = AnalyticsEvent.CookiePolicyLink.INSTANCE
    @JvmField val MedicalChartLink: AnalyticsEvent = AnalyticsEvent.MedicalChartLink.INSTANCE
    @JvmField val ProfileLink: AnalyticsEvent = AnalyticsEvent.ProfileLink.INSTANCE
    @JvmField val ContractProductsLink: AnalyticsEvent = AnalyticsEvent.ContractProductsLink.INSTANCE
    @JvmField val CloseSessionLink: AnalyticsEvent = AnalyticsEvent.CloseSessionLink.INSTANCE

    fun HelpToggle(isExpanded: Boolean): AnalyticsEvent = AnalyticsEvent.HelpToggle(isExpanded)
    fun AgencyToggle(isExpanded: Boolean): AnalyticsEvent = AnalyticsEvent.AgencyToggle(isExpanded)
}
