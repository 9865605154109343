package com.galvemex.mobilesdk.services.health

/**
 * Whether automatic sync is on.
 */
enum class HealthSyncEnabledState {
    ENABLED,
    DISABLED,
}
