package com.galvemex.health.analytics

/**
 * Consents of the user that analytics logging of health data depends on.
 */
enum class HealthAnalyticsConsent {
    MYPHONAK_HEALTH,
}

/**
 * Device health data may be logged to analytics only with the health consent.
 */
fun List<HealthAnalyticsConsent>.hasLoggingConsent(): Boolean =
    contains(HealthAnalyticsConsent.MYPHONAK_HEALTH)
