package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger

/**
 * Implements a HealthAnalyticsLogger by forwarding every method to the given [AnalyticsLogger]
 * implementation.
 *
 * @param sdkLogger The SDK logger implementation.
 */
internal class HealthAnalyticsLogger(
    private val sdkLogger: AnalyticsLogger
) : com.galvemex.health.analytics.HealthAnalyticsLogger {

    /**
     * Event name and params are passed through unchanged.
     */
    override fun logEvent(event: String, params: Map<String, String>) {
        sdkLogger.logEvent(event, params)
    }

    /**
     * The payload string is forwarded as is.
     */
    override fun logPayload(payload: String) {
        sdkLogger.logPayload(payload)
    }
}
