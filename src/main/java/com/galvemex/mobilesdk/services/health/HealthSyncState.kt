package com.galvemex.mobilesdk.services.health

/**
 * Whether a sync is running.
 */
enum class HealthSyncState {
    IDLE,
    IN_PROGRESS,
}
