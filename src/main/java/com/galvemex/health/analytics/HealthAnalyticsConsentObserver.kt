/*
 * Callback handed the list of consents when they change.
 */
package com.galvemex.health.analytics

interface HealthAnalyticsConsentObserver {
    fun onConsentChanged(consents: List<HealthAnalyticsConsent>)
}
