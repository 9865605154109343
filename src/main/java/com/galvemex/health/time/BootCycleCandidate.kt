package com.galvemex.health.time

import java.time.Instant

/**
 * duration uses Int addition, so a sum past Int.MAX_VALUE wraps negative.
 */
sealed interface BootCycleCandidate {
    /**
     * The BootCycle ID of this candidate.
     */
    val id: Long

    /**
     * Duration of the charging time.
     */
    val chargingTime: Int

    /**
     * Duration of the discharging time.
     */
    val dischargingTime: Int

    /**
     * Sum of the charging and discharging time.
     */
    val duration: Int
        get() = dischargingTime + chargingTime

    /**
     * Only candidate kind with a start instant; the list splits and ranges are anchored on these.
     */
    data class Exact(
        override val id: Long,
        override val chargingTime: Int,
        override val dischargingTime: Int,
        val startTime: Instant,
    ) : BootCycleCandidate

    data class Approximate(
        override val id: Long,
        override val chargingTime: Int,
        override val dischargingTime: Int,
    ) : BootCycleCandidate
}
