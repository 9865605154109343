/*
 * Turns charging-period records into wearing-time log items, one item for each DISCHARGING period
 * whose boot cycle is found in the given map. Each item's time is the boot cycle's reconstructed
 * time, adjusted by the period's start offset and the cycle's charging duration.
 */
package com.galvemex.health.log.mappers

import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.device.HCChargingPeriod
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.WearingTime

object UsageTimeMapper {

    /**
     * bootCycles is keyed by boot cycle id, and the output keeps the order of chargingData.
     */
    fun extractUsageTime(
        device: DeviceInfo,
        bootCycles: Map<Long, BootCycle>,
        chargingData: List<HCChargingPeriod>
    ): HealthLog<WearingTime> {
        val wearingTimeResults = mutableListOf<HealthLog.Item<WearingTime>>()

        // A period whose bootCycleId is missing from the map, or whose state is not DISCHARGING,
        // is dropped silently.
        chargingData.forEach { period ->
            bootCycles[period.bootCycleId]?.let { bootCycle ->
                if (period.state == HCChargingPeriod.State.DISCHARGING) {
                    // The whole discharging period's duration counts as wearing time.
                    val wearingTime = WearingTime(time = period.duration)
                    val interval = DeviceLogItemContext.Interval(period.bootCycleId, period.startTime, period.duration)
                    // The first lambda adds the period's startTime in seconds to a nullable time,
                    // so 600 turns 10:00:00 into 10:10:00, and null stays null. The second lambda
                    // subtracts the boot cycle's chargingDuration in seconds.
                    val reconstructedTime = bootCycle.reconstructedTime
                        .update(
                            { it?.plusSeconds(period.startTime.toLong()) },
                            { it.minusSeconds(bootCycle.chargingDuration.toLong()) }
                        )
                    val dateContext = DeviceLogItemContext(interval, reconstructedTime, period.seqNo, device)

                    wearingTimeResults.add(HealthLog.Item(wearingTime, dateContext))
                }
            }
        }

        return HealthLog(wearingTimeResults)
    }
}
