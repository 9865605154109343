package com.galvemex.health.model

import java.time.Instant

/**
 * Boot cycle of a device at the moment a live value was read.
 *
 * @property timeSinceBoot seconds since the device booted
 * @property readAt when the value was read
 */
data class LiveServiceData(
    val bootCycleId: Long,
    val timeSinceBoot: Long,
    val readAt: Instant = Instant.now(),
) {
    val bootCycleStartTime: Instant
        get() = readAt.minusSeconds(timeSinceBoot)
}
