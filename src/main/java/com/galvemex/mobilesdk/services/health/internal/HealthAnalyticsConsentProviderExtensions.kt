/*
 * Translates SDK consents and observers into their health analytics forms, so SDK consent changes
 * reach health analytics observers.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.analytics.HealthAnalyticsConsent
import com.galvemex.health.analytics.HealthAnalyticsConsentObserver
import com.galvemex.mobilesdk.requiredinterface.Consent
import com.galvemex.mobilesdk.requiredinterface.ConsentObserver

internal fun List<Consent>.toHealthAnalyticsConsents(): List<HealthAnalyticsConsent> =
    map { consent ->
        when (consent) {
            // The when has no else, so each Consent value needs its own branch here.
            Consent.MYPHONAK_HEALTH -> HealthAnalyticsConsent.MYPHONAK_HEALTH
        }
    }

/**
 * Each call creates a new wrapper, so the returned instance must be kept in order to unregister it
 * later.
 */
internal fun HealthAnalyticsConsentObserver.toSdkConsentObserver() : ConsentObserver =
    object : ConsentObserver {
        override fun onConsentChanged(consents: List<Consent>) {
            this@toSdkConsentObserver.onConsentChanged(consents.toHealthAnalyticsConsents())
        }
    }
