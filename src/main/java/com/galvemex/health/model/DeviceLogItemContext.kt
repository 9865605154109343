package com.galvemex.health.model

import com.galvemex.health.model.log.ReconstructedTime
import java.time.Instant

/**
 * Where a logged value belongs: its device interval (boot cycle, start second and duration), its
 * reconstructed wall-clock time, the device log sequence number and the device.
 */
data class DeviceLogItemContext(
    val interval: Interval = Interval(),
    val reconstructedTime: ReconstructedTime = ReconstructedTime.createExactInterval(Instant.EPOCH, Instant.EPOCH),
    val sequenceNumber: Int? = null,
    val deviceInfo: DeviceInfo = DeviceInfo(UNKNOWN_SERIAL, Side.LEFT, false),
) {
    /**
     * @property startTime seconds since the start of the boot cycle
     * @property duration length in seconds
     */
    data class Interval(
        val bootCycleId: Long = 0,
        val startTime: Int = 0,
        val duration: Int = 0,
    )

    private companion object {
        const val UNKNOWN_SERIAL = "UNKNOWN"
    }
}
