/*
 * Converts an extended boot cycle state into an exact interval from boot to a reference instant.
 */
@file:JvmName("ExtBootCycleStateKt")

package com.galvemex.health.device.model

import com.galvemex.health.model.log.ReconstructedTime
import java.time.Instant

fun ExtBootCycleState.getReconstructedTime(now: Instant = Instant.now()): ReconstructedTime {
    // Seconds, so 90 at 12:00:00 gives a boot time of 11:58:30.
    val bootTime = now.minusSeconds(timeSinceBoot)
    return ReconstructedTime.createExactInterval(bootTime, now)
}
