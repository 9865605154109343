/*
 * Reads rolling health logs from a device and trims them by boot cycle. readDeviceRollingLogs
 * reads usage periods first and derives a Constraint from their boot times. It then reads
 * charging, interval logging and heart rate data through bootCycleConstraintReadout, using that
 * constraint to decide which batches are kept. Each result list is numbered with sequence numbers
 * taken from the request's seqNumbers. Secondary features are read over a range narrowed to what
 * the constrained readout kept, so their entries line up by index with the primary list.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.cache.FetchGroup
import com.galvemex.health.features.internal.HealthFeature
import androidx.annotation.VisibleForTesting
import com.galvemex.health.cache.DeviceDataReadRequest
import com.galvemex.health.cache.findGroup
import com.galvemex.health.device.service.DeviceDataService
import com.galvemex.health.features.internal.HealthFeatureGroup
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.cache.dropElementsBeforeBootCycle
import com.galvemex.health.model.device.HCChargingPeriod
import com.galvemex.mobilecore.ArrayContext

/**
 * True when the fetch group lists the usage periods boot time feature; readUsagePeriodsData needs
 * it to read boot times at all.
 */
@Suppress("DEPRECATION")
@VisibleForTesting
internal fun FetchGroup.hasUsagePeriodsUnixTimeOfBoot(): Boolean =
    this.groupElements.contains(HealthFeature.USAGE_PERIODS_BOOT_TIME)

/**
 * currentBootCycleId is the fallback constraint when no usable boot time is found in the usage
 * periods.
 */
class ConstraintRollingLogsReader(
    internal val deviceDataService: DeviceDataService,
    private val currentBootCycleId: Long
) : RollingLogsReader {

    // id is the boot cycle that bootCycleConstraintReadout matches against; isCurrent marks that
    // id as the current boot cycle, which makes the readout drop batches without a match.
    data class Constraint(val id: Long, val isCurrent: Boolean)

    override suspend fun readDeviceRollingLogs(readRequest: DeviceDataReadRequest): RollingLogsReader.Container {
        /**
         * Usage periods must be read first because the constraint is derived from their boot
         * times.
         */
        val usagePeriodsData = readUsagePeriodsData(readRequest)

        /**
         * A boot cycle found in the usage data gives a non-current constraint; otherwise the
         * current boot cycle id is used with isCurrent set.
         */
        val constraint = determinateConstraint(usagePeriodsData)
            ?.let { Constraint(it, false) }
            ?: Constraint(currentBootCycleId, true)

        val chargingPeriods = readChargingData(readRequest, constraint)
        val intervalLoggingData = readIntervalLoggingData(constraint, readRequest)
        val heartRateLoggingData = readHeartRateLoggingData(constraint, readRequest)

        return RollingLogsReader.Container(
            charging = chargingPeriods,
            usagePeriods = usagePeriodsData.dropElementsBeforeBootCycle(constraint.id),
            intervalLogging = intervalLoggingData,
            heartRate = heartRateLoggingData
        )
    }

    // Returns the boot cycle id with the earliest positive boot time, or null if the lists differ
    // in length or no positive time exists. Example: entries (7, 1000), (8, 2000), (9, 0) drop 9
    // and return 7. With duplicate ids, associate keeps the boot time of the last entry.
    private fun determinateConstraint(usagePeriodsContainer: DeviceDataSet.UsagePeriodsContainer): Long? {
        val timestamps = usagePeriodsContainer.usagePeriodsTime
        val bootTimes = usagePeriodsContainer.usagePeriodsTimeOfBoot
        return if (timestamps.size == bootTimes.size) {
            timestamps.withIndex()
                .associate { (index, entry) -> entry.bootCycleId to bootTimes[index].unixTimeOfBoot }
                .filter { it.value > 0 }
                .minByOrNull { it.value }
                ?.key
        } else null
    }

    suspend fun readUsagePeriodsData(readRequests: DeviceDataReadRequest): DeviceDataSet.UsagePeriodsContainer {
        val usagePeriodsReadableEntry =
            readRequests.findGroup(HealthFeatureGroup.USAGE_PERIODS)
        // All three conditions are required; missing the group, having no unread logs or lacking
        // the boot time feature all yield EMPTY.
        return if (usagePeriodsReadableEntry != null &&
            usagePeriodsReadableEntry.seqNumbers.hasUnreadLogs() &&
            usagePeriodsReadableEntry.hasUsagePeriodsUnixTimeOfBoot()
        ) {
            val batchSize = readRequests.maxRequestSize
            val usagePeriodsTimes = usagePeriodsReadableEntry
                .readHealthData(
                    feature = HealthFeature.USAGE_PERIODS,
                    batchSize = batchSize,
                    samProvider = { deviceDataService.usagePeriodsTime(it) }
                )
            val usagePeriodsBootTimes = usagePeriodsReadableEntry
                .readHealthData(
                    feature = HealthFeature.USAGE_PERIODS_BOOT_TIME,
                    batchSize = batchSize,
                    samProvider = { deviceDataService.usagePeriodTimeOfBoot(it) }
                )
            val doubleTapStats = usagePeriodsReadableEntry
                .readHealthData(
                    feature = HealthFeature.USAGE_PERIODS_DOUBLE_TAP_STATS,
                    batchSize = batchSize,
                    samProvider = { deviceDataService.usagePeriodsDoubleTapStats(it) }
                )
            val exerciseMinutes = usagePeriodsReadableEntry
                .readHealthData(
                    feature = HealthFeature.USAGE_PERIODS_EXERCISE_MINUTES,
                    batchSize = batchSize,
                    samProvider = { deviceDataService.usagePeriodsExerciseMin(it) },
                )

            // Each of the four lists is numbered from the same oldest sequence number, e.g. oldest
            // 40 gives 40, 41, 42 to the items by index.
            val minSeqNumber = usagePeriodsReadableEntry.seqNumbers.oldest

            DeviceDataSet.UsagePeriodsContainer(
                usagePeriodsTime = usagePeriodsTimes.mapIndexed { index, model -> model.toHCModel(index + minSeqNumber) },
                usagePeriodsTimeOfBoot = usagePeriodsBootTimes.mapIndexed { index, model -> model.toHCModel(index + minSeqNumber) },
                usagePeriodsDoubleTapStats = doubleTapStats.mapIndexed { index, model -> model.toHCModel(index + minSeqNumber) },
                usagePeriodsExerciseMinutes = exerciseMinutes.mapIndexed { index, model -> model.toHCModel(index + minSeqNumber) }
            )
        } else DeviceDataSet.UsagePeriodsContainer.EMPTY
    }

    private suspend fun readChargingData(
        readRequests: DeviceDataReadRequest,
        constraint: Constraint
    ): List<HCChargingPeriod> {
        val chargingPeriodsReadableEntry =
            readRequests.findGroup(HealthFeatureGroup.CHARGING_PERIODS)
        // Without a charging group or unread logs the result is an empty list, and no device call
        // is made.
        return if (chargingPeriodsReadableEntry != null && chargingPeriodsReadableEntry.seqNumbers.hasUnreadLogs()) {
            val batchSize = readRequests.maxRequestSize
            val echContainer = chargingPeriodsReadableEntry.seqNumbers.toArrayContext()
            // Charging periods are read in batches and trimmed around the constraint boot cycle.
            val samChargingPeriods = bootCycleConstraintReadout(
                contexts = echContainer,
                size = batchSize,
                isCurrentBootCycle = constraint.isCurrent,
                readingOperation = { deviceDataService.samChargingPeriods(it) },
                constraintCondition = { it.bootCycleId == constraint.id }
            )
            // Numbers the kept items so the last one gets seqNumbers.newest, e.g. newest 120 with
            // 8 kept items gives 113 to 120.
            val seqNumberOffset =
                chargingPeriodsReadableEntry.seqNumbers.newest - samChargingPeriods.size + 1
            samChargingPeriods.mapIndexed { index, model -> toHealthComponentItem(index + seqNumberOffset, model) }
        } else emptyList()
    }

    private suspend fun readIntervalLoggingData(
        constraint: Constraint,
        readRequests: DeviceDataReadRequest
    ): DeviceDataSet.IntervalLoggingContainer {
        val intervalLoggingReadableEntry =
            readRequests.findGroup(HealthFeatureGroup.INTERVAL_LOGGING)
        return if (intervalLoggingReadableEntry != null && intervalLoggingReadableEntry.seqNumbers.hasUnreadLogs()) {
            val batchSize = readRequests.maxRequestSize
            val echContainer =
                intervalLoggingReadableEntry.seqNumbers.toArrayContext()
            // The interval time list is the one trimmed by boot cycle, and its length decides the
            // range for every other interval feature.
            val samIntervalTime = bootCycleConstraintReadout(
                contexts = echContainer,
                size = batchSize,
                isCurrentBootCycle = constraint.isCurrent,
                readingOperation = { deviceDataService.samIntervalTime(it) },
                constraintCondition = { it.bootCycleId == constraint.id }
            )
            // The offset plus one becomes the new oldest, so with newest 500 and 20 kept entries
            // the narrowed range starts at 481.
            val seqNumberOffset =
                intervalLoggingReadableEntry.seqNumbers.newest - samIntervalTime.size
            val seqNumbers = intervalLoggingReadableEntry.seqNumbers.copy(oldest = seqNumberOffset + 1)

            // If the narrowed range has no unread logs, the other interval features are not read
            // and EMPTY is returned.
            return if (seqNumbers.hasUnreadLogs()) {
                // Reading the remaining features over the narrowed copy keeps their entries
                // aligned by index with samIntervalTime.
                val successfullyReadEntries =
                    intervalLoggingReadableEntry.copy(
                        seqNumbers = seqNumbers
                    )
                val samStepCount =
                    successfullyReadEntries
                        .readHealthData(
                            feature = HealthFeature.INTERVAL_LOGGING_STEP_COUNT,
                            batchSize = batchSize,
                            samProvider = { deviceDataService.samStepCount(it) }
                        )
                val samWalkingDistance =
                    successfullyReadEntries
                        .readHealthData(
                            feature = HealthFeature.INTERVAL_LOGGING_DISTANCE,
                            batchSize = batchSize,
                            samProvider = { deviceDataService.samWalkingDistance(it) }
                        )
                val samRunningDistance =
                    successfullyReadEntries
                        .readHealthData(
                            feature = HealthFeature.INTERVAL_LOGGING_DISTANCE,
                            batchSize = batchSize,
                            samProvider = { deviceDataService.samRunningDistance(it) }
                        )
                val samStreamingTime =
                    successfullyReadEntries
                        .readHealthData(
                            feature = HealthFeature.INTERVAL_LOGGING_STREAMING_TIME,
                            batchSize = batchSize,
                            samProvider = { deviceDataService.samStreamingTime(it) }
                        )

                val samAmbientTime =
                    successfullyReadEntries
                        .readHealthData(
                            feature = HealthFeature.INTERVAL_LOGGING_AMBIENT_TIME,
                            batchSize = batchSize,
                            samProvider = { deviceDataService.samAmbientTime(it) }
                        )

                val samActivityTime =
                    successfullyReadEntries
                        .readHealthData(
                            feature = HealthFeature.INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME,
                            batchSize = batchSize,
                            samProvider = { deviceDataService.samActivityTime(it) },
                        )
                val samEnergy =
                    successfullyReadEntries
                        .readHealthData(
                            feature = HealthFeature.INTERVAL_LOGGING_ENERGY,
                            batchSize = batchSize,
                            samProvider = { deviceDataService.samEnergy(it) }
                        )
                // The oldest number of the narrowed range numbers every list, including the
                // trimmed interval time list.
                val minSeqNumber = seqNumbers.oldest

                DeviceDataSet.IntervalLoggingContainer(
                    activityTime = samActivityTime.mapIndexed { index, model ->
                        model.toHCModel(
                            index + minSeqNumber
                        )
                    },
                    ambientTime = samAmbientTime.mapIndexed { index, model -> model.toHCModel(index + minSeqNumber) },
                    energy = samEnergy.mapIndexed { index, model -> model.toHCModel(index + minSeqNumber) },
                    runningDistance = samRunningDistance.mapIndexed { index, model -> model.toHCModel(index + minSeqNumber) },
                    stepCount = samStepCount.mapIndexed { index, model -> model.toHCModel(index + minSeqNumber) },
                    streamingTime = samStreamingTime.mapIndexed { index, model -> model.toHCModel(index + minSeqNumber) },
                    time = samIntervalTime.mapIndexed { index, model -> model.toHCModel(index + minSeqNumber) },
                    walkingDistance = samWalkingDistance.mapIndexed { index, model -> model.toHCModel(index + minSeqNumber) }
                )
            } else DeviceDataSet.IntervalLoggingContainer.EMPTY
        } else DeviceDataSet.IntervalLoggingContainer.EMPTY
    }

    private suspend fun readHeartRateLoggingData(
        constraint: Constraint,
        readRequests: DeviceDataReadRequest
    ): DeviceDataSet.HeartRateLogsContainer {

        val entry = readRequests.findGroup(HealthFeatureGroup.HR_LOGGING)
        return if (entry != null && entry.seqNumbers.hasUnreadLogs()) {
            val batchSize = readRequests.maxRequestSize
            val echContainer = entry.seqNumbers.toArrayContext()
            // Heart rate is the trimmed stream here, and temperature is read afterwards over the
            // range it kept.
            val samHeartRate = bootCycleConstraintReadout(
                contexts = echContainer,
                size = batchSize,
                isCurrentBootCycle = constraint.isCurrent,
                readingOperation = { deviceDataService.samHeartRate(it) },
                constraintCondition = { it.bootCycleId == constraint.id }
            )

            // The range is narrowed so its last number stays at newest and its length equals the
            // number of heart rate entries kept.
            val seqNumbers = entry.seqNumbers.copy(oldest = entry.seqNumbers.newest - samHeartRate.size + 1)

            return if (seqNumbers.hasUnreadLogs()) {
                val successfullyReadEntries = entry.copy(
                    seqNumbers = seqNumbers
                )

                // Temperature uses the narrowed range so that it aligns by index with
                // samHeartRate.
                val samTemperature = successfullyReadEntries.readHealthData(
                    feature = HealthFeature.TEMPERATURE_LOGGING,
                    batchSize = batchSize,
                    samProvider = { deviceDataService.samTemperature(it) }
                )

                // Both heart rate and temperature lists are numbered from this oldest value.
                val minSeqNumber = successfullyReadEntries.seqNumbers.oldest

                DeviceDataSet.HeartRateLogsContainer(
                    heartRate = samHeartRate.mapIndexed { index, model -> model.toHCModel(index + minSeqNumber) },
                    temperature = samTemperature.mapIndexed { index, model -> model.toHCModel(index + minSeqNumber) }
                )
            } else DeviceDataSet.HeartRateLogsContainer.EMPTY
        } else DeviceDataSet.HeartRateLogsContainer.EMPTY
    }

    /**
     * Reads the given contexts in normalized batches and keeps each batch up to its last
     * element that matches [constraintCondition].
     * A batch without a matching element is kept only while reading a past boot cycle
     * and only as long as no matching element has been found.
     */
    internal suspend fun <T> bootCycleConstraintReadout(
        contexts: List<ArrayContext>,
        size: Int,
        isCurrentBootCycle: Boolean,
        readingOperation: suspend (ArrayContext) -> List<T>,
        constraintCondition: (T) -> Boolean
    ): List<T> {
        // Once any batch contains a match, later batches without a match are dropped even for a
        // past boot cycle.
        var constraintFound = false
        val container = mutableListOf<T>()

        // Batches are processed in the order normalizeRequests yields them, and results are
        // appended in that order.
        val readRequests = normalizeRequests(contexts, perChunk = size)
            .toList()

        readRequests.forEach { readRequest ->
            val result = readingOperation(readRequest).toList()
            // Example for a past boot cycle 5: batch [3, 4, 4] has no match and is kept whole.
            // Batch [4, 5, 6] is kept as [4, 5]. A following batch [6, 6] is dropped because a
            // match was already found.
            val lastConstraintElement = result.findLast(constraintCondition)
            val isConstraintResultListEntry = lastConstraintElement != null
            if (isConstraintResultListEntry) {
                constraintFound = true
                // The cut keeps everything from the start of the batch through the boundary
                // element, so elements after the last match in this batch are discarded.
                val boundaryIndex = result.indexOf(lastConstraintElement)

                if (boundaryIndex != result.lastIndex) {
                    container.addAll(result.subList(0, boundaryIndex + 1))
                } else {
                    container.addAll(result) // the matching element is the last one, keep the whole batch
                }
            } else {
                // For the current boot cycle, batches with no match are always dropped, whether or
                // not a match was seen before.
                if (isCurrentBootCycle || constraintFound) {
                    // skip the batch
                } else {
                    container.addAll(result)
                }
            }
        }
        // Returns a read-only copy, so the caller cannot modify the internal list.
        return container.toList()

    }
}
