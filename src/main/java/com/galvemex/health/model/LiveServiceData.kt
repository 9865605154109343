package com.galvemex.health.model

/**
 * Boot cycle of a device at the moment a live value was read.
 *
 * @property timeSinceBoot seconds since the device booted
 */
data class LiveServiceData(
    val bootCycleId: Long,
    val timeSinceBoot: Long,
)
