package com.galvemex.health.analytics

/**
 * Supplied by the host: the consents given and changes to them.
 */
interface HealthAnalyticsConsentProvider {
    val consents: List<HealthAnalyticsConsent>
    fun registerConsentObserver(observer: HealthAnalyticsConsentObserver)
    fun unregisterConsentObserver(observer: HealthAnalyticsConsentObserver)
}
