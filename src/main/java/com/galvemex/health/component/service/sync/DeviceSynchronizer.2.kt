package com.galvemex.health.component.service.sync

import com.galvemex.health.component.DistanceCorrector
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.log.mappers.IntervalLoggingMapper
import com.galvemex.health.log.mappers.UsageTimeMapper
import com.galvemex.health.log.mappers.extractHeartRateHealthLog
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.cache.deviceInfo
import com.galvemex.health.model.cache.filterLogsOf
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.IntervalLogs
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.model.log.plus
import com.galvemex.health.utils.DistanceCorrectionUtils

/**
 * Get the items from [activityLevelTime] that belong to [bootCycleId]. The output can end up empty if
 * [activityLevelTime] was empty.
 */
private fun IntervalLogs?.activityLevelTimeSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<ActivityLevelTime>> =
    this?.activityLevelTime?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Get the items from [ambientTime] that belong to [bootCycleId]. The output can end up empty if [ambientTime]
 * was empty.
 */
private fun IntervalLogs?.ambientTimeSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<AmbientTime>> =
    this?.ambientTime?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Get the items from [distance] that belong to [bootCycleId]. The output can end up empty if [distance]
 * was empty.
 */
private fun IntervalLogs?.distanceSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<Distance>> =
    this?.distance?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Get the items from [energy] that belong to [bootCycleId]. The output can end up empty if [energy]
 * was empty.
 */
private fun IntervalLogs?.energySyncedIntervals(bootCycleId: Long): List<HealthLog.Item<Energy>> =
    this?.energy?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Extracts the usage time from the charging data, omitting the logs of [bootCyclesToFilter].
 */
fun DeviceDataSet.extractUsageTimeWithFiltering(
    bootCycles: Map<Long, BootCycle>,
    bootCyclesToFilter: List<Long>,
): HealthLog<WearingTime> =
    UsageTimeMapper.extractUsageTime(
        this.deviceInfo,
        bootCycles,
        this.chargingData.filterLogsOf(bootCyclesToFilter),
    )

/**
 * Returns the bootCycle from the most recent read.
 */
fun List<DeviceDataSet>.getCurrentBootCycle(): ExtBootCycleState =
    maxByOrNull { it.readAt }?.currentBootCycle ?: throw IllegalStateException()

/**
 * Keeps the items whose interval carries exactly [bootCycleId], in their original order. The
 * result is an empty list when none match.
 */
private fun <T : HealthValue<T>> HealthLog<T>.itemsByBootCycleId(bootCycleId: Long) =
    items.filter { it.context.interval.bootCycleId == bootCycleId }

/**
 * Merges the heart rate logs of all data sets into one. The `all` check is also true for an empty
 * receiver list, so reduce, which throws on an empty collection, only runs on at least one
 * element.
 */
@Deprecated("Calling the merge function manually is error prone. Use HealthLogDataManager retrieveHeartRateLogs() instead.")
fun List<DeviceDataSet>.retrieveHeartRateLogs(bootCycles: List<BootCycle>): HealthLog<HeartRate> =
    if (this.all { it.heartRateLogsData.isEmpty() }) {
        // Null falls through to the elvis below, so having no data anywhere yields an empty log.
        null
    } else {
        // Every data set is mapped, including those without heart rate data, and the results are
        // folded left to right with plus.
        this.map { deviceDataSet ->
            extractHeartRateHealthLog(
                deviceDataSet,
                bootCycles
            )
        }.reduce { acc, healthLog -> acc.plus(healthLog) }
    } ?: HealthLog.empty()

/**
 * Same guard as for heart rate: with no interval data in any set, or no sets at all,
 * IntervalLogs.EMPTY is returned.
 */
@Deprecated("Calling the merge function manually is error prone. Use HealthLogDataManager retrieveIntervalLogging() instead.")
fun List<DeviceDataSet>.retrieveIntervalLogging(
    bootCycles: List<BootCycle>,
    distanceCorrector: DistanceCorrector
) =
    if (this.all { it.intervalLoggingData.isEmpty() }) {
        null
    } else {
        map {
            val intervalLogs = IntervalLoggingMapper.extractIntervalLogs(it, bootCycles)
            // Correction is decided per data set by its own product key and applied before
            // merging, so sets from different products are corrected independently.
            if (distanceCorrector.needsCorrection(it.cacheDevice.productKey)) {
                DistanceCorrectionUtils.correctDistanceLogs(intervalLogs, distanceCorrector)
            } else {
                intervalLogs
            }
        }.reduce { acc, healthLog -> acc + healthLog }
    } ?: IntervalLogs.EMPTY

/**
 * Each data set drops the logs of [bootCyclesToFilter] before merging. An empty list, or one
 * without charging data, yields an empty log.
 */
@Deprecated("Calling the merge function manually is error prone. Use HealthLogDataManager retrieveUsageTime() instead.")
fun List<DeviceDataSet>.retrieveUsageTime(
    bootCycles: Map<Long, BootCycle>,
    bootCyclesToFilter: List<Long>,
): HealthLog<WearingTime> = if (this.all { it.chargingData.isEmpty() }) {
    null
} else {
    this.map { deviceDataSet ->
        deviceDataSet.extractUsageTimeWithFiltering(
            bootCycles,
            bootCyclesToFilter
        )
    }.reduce { acc, healthLog -> acc.plus(healthLog) }
} ?: HealthLog.empty()

/**
 * Get the items from [stepCount] that belong to [bootCycleId]. The output can end up empty if [stepCount]
 * was empty.
 */
private fun IntervalLogs?.stepCountSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<StepCount>> =
    this?.stepCount?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Get the items from [streamingTime] that belong to [bootCycleId]. The output can end up empty if
 * [streamingTime] was empty.
 */
private fun IntervalLogs?.streamingTimeSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<StreamingTime>> =
    this?.streamingTime?.itemsByBootCycleId(bootCycleId) ?: emptyList()
