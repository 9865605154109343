/*
 * Builds boot cycle candidates from cached device data sets and converts charging periods into the
 * log model. createBootCycleCandidates splits the data sets by fitting date. For each fitting it
 * collects charging, usage-period and interval-logging entries per boot cycle and pairs each with
 * a boot start time from extractTimeOfBootMap. BootCycleUtils then merges the three candidate
 * lists.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.device.model.ChargingPeriod
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.device.HCChargingPeriod
import com.galvemex.health.time.BootCycleCandidate
import androidx.annotation.VisibleForTesting
import java.time.Instant

internal object ChargingPeriodsHelper {

    @Suppress("DEPRECATION")
    private fun createBootCycleCandidatesForDataSetsWithinSameFitting(data: List<DeviceDataSet>): List<BootCycleCandidate> {
        // An empty list returns no candidates, so the grouping below never receives an empty
        // group.
        val fittingDate = data.firstOrNull()?.fittingDate ?: return emptyList()

        // the result is not used; callers already group the data sets by fitting date
        data.all { it.fittingDate == fittingDate }

        // Boot cycles missing from this map are passed to createCandidate with a null start time.
        val timeOfBootMap = extractTimeOfBootMap(data)

        // Sorting by seqNo before groupBy keeps each boot cycle's charging list in sequence order,
        // because groupBy preserves encounter order.
        val candidatesFromChargingData = data
            .flatMap { it.chargingData }
            .sortedBy { it.seqNo }
            .groupBy { it.bootCycleId }
            .map { (bootCycle, chargingData) ->
                BootCycleUtils.createCandidate(
                    bootCycle,
                    chargingData,
                    timeOfBootMap[bootCycle],
                )
            }

        // Usage entries are reduced to one total duration per boot cycle, e.g. durations 30 and 45
        // in boot cycle 7 give a candidate with 75.
        val candidatesFromUsageData = data
            .flatMap { it.usagePeriodsData.usagePeriodsTime }
            .sortedBy { it.seqNumber }
            .groupBy { it.bootCycleId }
            .map { (bootCycle, usageData) ->
                BootCycleUtils.createCandidate(
                    bootCycle,
                    usageData.sumOf { it.duration },
                    timeOfBootMap[bootCycle],
                )
            }

        val candidatesFromLoggingData = data
            .flatMap { it.intervalLoggingData.time }
            .sortedBy { it.seqNo }
            .groupBy { it.bootCycleId }
            .map { (bootCycle, intervalLoggingTime) ->
                BootCycleUtils.createCandidate(
                    bootCycle,
                    intervalLoggingTime.sumOf { it.duration },
                    timeOfBootMap[bootCycle],
                )
            }

        return BootCycleUtils.mergeCandidates(candidatesFromChargingData, candidatesFromUsageData, candidatesFromLoggingData)
    }

    /**
     * Grouping by fitting date keeps boot cycle ids from different fittings apart, and flatten
     * concatenates the per-fitting results in ascending fitting-date order.
     */
    fun createBootCycleCandidates(data: List<DeviceDataSet>): List<BootCycleCandidate> =
        data
            .sortedBy { it.fittingDate }
            .groupBy { it.fittingDate }
            .map { (_, dataSetsWithinSameFitting) -> createBootCycleCandidatesForDataSetsWithinSameFitting(dataSetsWithinSameFitting) }
            .flatten()

    @Suppress("DEPRECATION")
    @VisibleForTesting
    fun extractTimeOfBootMap(data: List<DeviceDataSet>): Map<Long, Instant> {
        // assumes that the two lists are aligned by index
        val usagePeriodsList = data.flatMap { it.usagePeriodsData.usagePeriodsTime }
        val usagePeriodsTimeOfBootList = data.flatMap { it.usagePeriodsData.usagePeriodsTimeOfBoot }

        return buildMap {
            // If the two lists differ in length, no index pairing is attempted and only the
            // current-boot-cycle fallback below fills the map.
            if (usagePeriodsList.size == usagePeriodsTimeOfBootList.size) {
                usagePeriodsList.forEachIndexed { index, usagePeriodData ->
                    usagePeriodsTimeOfBootList[index].unixTimeOfBoot.takeIf { it > 0 }?.let { unixTimeOfBoot ->
                        put(usagePeriodData.bootCycleId, Instant.ofEpochSecond(unixTimeOfBoot))
                    }
                }
            }

            // if there's a discrepancy, at least handle the current boot cycle
            data.forEach { dataSet ->
                putIfAbsent(dataSet.currentBootCycle.id, dataSet.currentBootCycleStartTime())
            }
        }
    }

    @Suppress("DEPRECATION")
    @VisibleForTesting
    internal fun toLogsChargingPeriod(data: HCChargingPeriod) = ChargingPeriod(
        bootCycleId = data.bootCycleId,
        startTime = data.startTime,
        duration = data.duration,
        state = when (data.state) {
            // Every state other than CHARGING maps to DISCHARGING.
            HCChargingPeriod.State.CHARGING -> HCBatteryChargingState.CHARGING
            else -> HCBatteryChargingState.DISCHARGING
        },
    )
}
