package com.galvemex.health.model

import com.galvemex.health.model.log.HeartRate
import java.time.Instant

/**
 * A heart rate reading with the instant it was measured.
 */
data class TimedHeartRate(
    val heartRate: HeartRate,
    val measurementTime: Instant,
)
