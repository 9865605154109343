package com.galvemex.health.model.bootcycle

import com.galvemex.health.model.log.ReconstructedTime

/**
 * One boot cycle of a device (power on to power off) placed in wall-clock time.
 *
 * @property chargingDuration seconds the device spent in the charger during the cycle
 * @property dischargingDuration seconds the device ran outside the charger during the cycle
 */
data class BootCycle(
    val id: Long,
    val reconstructedTime: ReconstructedTime,
    val chargingDuration: Int,
    val dischargingDuration: Int,
) {
    val totalDuration: Int
        get() = chargingDuration + dischargingDuration
}
