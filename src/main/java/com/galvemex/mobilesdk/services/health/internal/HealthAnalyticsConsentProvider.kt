package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.analytics.HealthAnalyticsConsent
import com.galvemex.health.analytics.HealthAnalyticsConsentObserver
import com.galvemex.mobilesdk.common.internal.getTAG
import com.galvemex.mobilesdk.requiredinterface.ConsentObserver
import com.galvemex.mobilesdk.requiredinterface.ConsentProvider
import com.galvemex.mobilesdk.requiredinterface.Logger

/**
 * Internal implementation for a health analytics consent provider.
 *
 * Forwards all consent calls to the SDK consent provider implementation.
 *
 * @param sdkConsentProvider The SDK implementation for a consent provider.
 */
internal class HealthAnalyticsConsentProvider(
    private val sdkConsentProvider: ConsentProvider,
    private val logger: Logger
) : com.galvemex.health.analytics.HealthAnalyticsConsentProvider {

    /**
     * Keyed by the caller's observer. toSdkConsentObserver creates a new wrapper on every call, so
     * this map is the only way to find the wrapper to unregister later.
     */
    private val consentObserversMap = mutableMapOf<HealthAnalyticsConsentObserver, ConsentObserver>()

    /**
     * Unregisters all registered observers from the SDK consent provider.
     */
    internal fun dispose() {
        consentObserversMap.forEach { (_, sdkObserver) ->
            sdkConsentProvider.unregisterConsentObserver(sdkObserver)
        }
        // Cleared after unregistering, so later unregister calls log a warning instead of reaching
        // the SDK again.
        consentObserversMap.clear()
    }

    /**
     * Returns the consents given, as reported by the SDK consent provider.
     *
     * @return The list of given consents.
     */
    override val consents: List<HealthAnalyticsConsent>
        get() = sdkConsentProvider.consents.toHealthAnalyticsConsents()

    /**
     * Registers a [HealthAnalyticsConsentObserver] to be notified of any consent changes.
     *
     * @param observer The [HealthAnalyticsConsentObserver] to register.
     */
    override fun registerConsentObserver(observer: HealthAnalyticsConsentObserver) {
        val sdkConsentObserver = observer.toSdkConsentObserver()
        // A repeated registration replaces the old wrapper, so the SDK never holds two wrappers
        // that forward to one observer.
        if (consentObserversMap.containsKey(observer)) {
            logger.warning(
                this.getTAG(),
                "Identical observer already registered. The current gets unregistered before the new one is registered."
            )
            unregisterConsentObserver(observer)
        }
        // Stored before registering with the SDK, so a callback arriving during registration finds
        // the observer already tracked.
        consentObserversMap[observer] = sdkConsentObserver
        sdkConsentProvider.registerConsentObserver(sdkConsentObserver)
    }

    /**
     * Unregisters a previously registered [HealthAnalyticsConsentObserver].
     *
     * @param observer The [HealthAnalyticsConsentObserver] to unregister.
     */
    override fun unregisterConsentObserver(observer: HealthAnalyticsConsentObserver) {
        // Unregistering an unknown observer only logs a warning and leaves the SDK provider
        // untouched.
        consentObserversMap[observer]?.let { sdkObserver ->
            sdkConsentProvider.unregisterConsentObserver(sdkObserver)
            consentObserversMap.remove(observer)
        } ?: logger.warning(
            this.getTAG(),
            "Trying unregistering an observer which is not registered"
        )
    }
}
