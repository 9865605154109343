package com.galvemex.health.analytics

/**
 * Supplied by the host: receives analytics events and logged health data payloads.
 */
interface HealthAnalyticsLogger {
    fun logEvent(event: String, params: Map<String, String>)
    fun logPayload(payload: String)
}
