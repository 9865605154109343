/*
 * Declares how boot cycle candidates become boot cycles.
 */
package com.galvemex.health.time

import com.galvemex.health.model.bootcycle.BootCycle
import java.time.Instant

/**
 * Omitted arguments default to no previous boot cycle and the call-time instant.
 */
interface TimeReconstructor {
    /**
     * Reconstructs boot cycles from the provided candidates.
     */
    fun reconstructBootCycles(
        currentBootCycle: BootCycle,
        previousBootCycle: BootCycle? = null,
        bootCycleCandidates: List<BootCycleCandidate>,
        currentTime: Instant = Instant.now(),
    ): List<BootCycle>
}
