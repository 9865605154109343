package com.galvemex.health.features.internal

/**
 * A rolling log of the device; the features of a group share its sequence numbers.
 */
enum class HealthFeatureGroup {
    CHARGING_PERIODS,
    USAGE_PERIODS,
    INTERVAL_LOGGING,
    HR_LOGGING,
}
