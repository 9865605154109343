/*
 * Pulls a device's rolling health logs through DeviceDataService and turns them into the models
 * held in a RollingLogsReader.Container. readDeviceRollingLogs runs four group readers one after
 * another: charging, usage periods, interval logging, then heart rate. Each reader looks up its
 * group in the DeviceDataReadRequest. It returns an empty result when the group is absent or has
 * no unread logs. Otherwise it fetches each feature of the group using the request's
 * maxRequestSize and the matching service call, and numbers every fetched list upward from the
 * group's oldest sequence number by list position.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.DoubleTapStats
import com.galvemex.communicationtypes.generated.UsagePeriodsExerciseMinutes
import com.galvemex.communicationtypes.generated.UsagePeriodsTime
import com.galvemex.communicationtypes.generated.UsagePeriodsUnixTimeOfBoot
import com.galvemex.health.cache.DeviceDataReadRequest
import com.galvemex.health.cache.findGroup
import com.galvemex.health.device.service.DeviceDataService
import com.galvemex.health.features.internal.HealthFeature
import com.galvemex.health.features.internal.HealthFeatureGroup
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.device.HCChargingPeriod

/**
 * Keeps no state of its own apart from the injected service, so every result is built only from
 * the request passed in.
 */
internal class SimpleRollingLogsReader(
    private val deviceDataService: DeviceDataService,
) : RollingLogsReader
{
    // Unlike the other groups, charging periods are fetched with readByChunks over the group's
    // sequence numbers converted by toArrayContext. They are then mapped with
    // toHealthComponentItem rather than toHCModel.
    private suspend fun readChargingData(readRequests: DeviceDataReadRequest): List<HCChargingPeriod> {
        val chargesRequest = readRequests.findGroup(HealthFeatureGroup.CHARGING_PERIODS)

        // Both an absent charging group and a group whose sequence numbers report nothing unread
        // lead to the empty list in the else branch, so no service call is made in either case.
        val healthComponentData = if (chargesRequest != null && chargesRequest.seqNumbers.hasUnreadLogs()) {
            val seqNumbers = chargesRequest.seqNumbers.toArrayContext()
            val chargingPeriods = readByChunks(seqNumbers, readRequests.maxRequestSize, deviceDataService::samChargingPeriods)
            // Each entry's sequence number is counted on from the oldest one in the group
            chargingPeriods.mapIndexed { index, chargePeriod ->
                toHealthComponentItem(chargesRequest.seqNumbers.oldest + index, chargePeriod)
            }
        } else {
            listOf()
        }
        return healthComponentData
    }

    private suspend fun readUsagePeriodsData(readRequests: DeviceDataReadRequest): DeviceDataSet.UsagePeriodsContainer {
        val usagePeriodsTimeRequest = readRequests.findGroup(HealthFeatureGroup.USAGE_PERIODS)
        // An absent group, or one with nothing unread, returns the shared EMPTY container instead
        // of reading four features that would come back empty.
        if (usagePeriodsTimeRequest == null || !usagePeriodsTimeRequest.seqNumbers.hasUnreadLogs()) {
            return DeviceDataSet.UsagePeriodsContainer.EMPTY
        }

        // All four usage period features are read under the same group and so share one sequence
        // range. Each read is a separate suspend call, made in the order written.
        val usagePeriodsTimeDeviceData: List<UsagePeriodsTime> =
            usagePeriodsTimeRequest.readHealthData(HealthFeature.USAGE_PERIODS, readRequests.maxRequestSize, deviceDataService::samUsagePeriodsTime)
        val usagePeriodTimeOfBootDeviceData: List<UsagePeriodsUnixTimeOfBoot> =
            usagePeriodsTimeRequest.readHealthData(HealthFeature.USAGE_PERIODS_BOOT_TIME, readRequests.maxRequestSize, deviceDataService::samUsagePeriodTimeOfBoot)
        val usagePeriodsDoubleTapStatsDeviceData: List<DoubleTapStats> =
            usagePeriodsTimeRequest.readHealthData(HealthFeature.USAGE_PERIODS_DOUBLE_TAP_STATS, readRequests.maxRequestSize, deviceDataService::samUsagePeriodsDoubleTapStats)
        val usagePeriodsExerciseMinDeviceData: List<UsagePeriodsExerciseMinutes> =
            usagePeriodsTimeRequest.readHealthData(HealthFeature.USAGE_PERIODS_EXERCISE_MINUTES, readRequests.maxRequestSize, deviceDataService::samUsagePeriodsExerciseMin)

        // Example: if seqNumbers.oldest is 40, each list's first record gets 40, its second 41,
        // and so on. Lists of different lengths all still start at 40, so equal numbers across
        // lists mark the same position.
        return DeviceDataSet.UsagePeriodsContainer(
            usagePeriodsTime = usagePeriodsTimeDeviceData.mapIndexed { index, dataRecord -> dataRecord.toHCModel(usagePeriodsTimeRequest.seqNumbers.oldest + index) },
            usagePeriodsTimeOfBoot = usagePeriodTimeOfBootDeviceData.mapIndexed { index, dataRecord -> dataRecord.toHCModel(usagePeriodsTimeRequest.seqNumbers.oldest + index) },
            usagePeriodsDoubleTapStats = usagePeriodsDoubleTapStatsDeviceData.mapIndexed { index, dataRecord -> dataRecord.toHCModel(usagePeriodsTimeRequest.seqNumbers.oldest + index) },
            usagePeriodsExerciseMinutes = usagePeriodsExerciseMinDeviceData.mapIndexed { index, dataRecord -> dataRecord.toHCModel(usagePeriodsTimeRequest.seqNumbers.oldest + index) },
        )
    }

    private suspend fun readIntervalLoggingData(readRequest: DeviceDataReadRequest): DeviceDataSet.IntervalLoggingContainer {
        val intervalLoggingGroup = readRequest.findGroup(HealthFeatureGroup.INTERVAL_LOGGING)
        if (intervalLoggingGroup == null || !intervalLoggingGroup.seqNumbers.hasUnreadLogs()) {
            return DeviceDataSet.IntervalLoggingContainer.EMPTY
        }

        // Eight feature reads follow, all under the one interval logging group and all bounded by
        // the same maxRequestSize. They run one at a time in the order written.
        val intervals = intervalLoggingGroup.readHealthData(HealthFeature.INTERVAL_LOGGING, readRequest.maxRequestSize, deviceDataService::samInterval)

        val stepCounts = intervalLoggingGroup.readHealthData(HealthFeature.INTERVAL_LOGGING_STEP_COUNT, readRequest.maxRequestSize, deviceDataService::samStepCount)
        val walkingDistances = intervalLoggingGroup.readHealthData(HealthFeature.INTERVAL_LOGGING_DISTANCE, readRequest.maxRequestSize, deviceDataService::samWalkingDistance)
        val runningDistances = intervalLoggingGroup.readHealthData(HealthFeature.INTERVAL_LOGGING_DISTANCE, readRequest.maxRequestSize, deviceDataService::samRunningDistance)
        val streamingTime = intervalLoggingGroup.readHealthData(HealthFeature.INTERVAL_LOGGING_STREAMING_TIME, readRequest.maxRequestSize, deviceDataService::samStreamingTime)
        val ambientTime = intervalLoggingGroup.readHealthData(HealthFeature.INTERVAL_LOGGING_AMBIENT_TIME, readRequest.maxRequestSize, deviceDataService::samAmbientTime)
        val activityLevelTime = intervalLoggingGroup.readHealthData(HealthFeature.INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME, readRequest.maxRequestSize, deviceDataService::samActivityTime)
        val energy = intervalLoggingGroup.readHealthData(HealthFeature.INTERVAL_LOGGING_ENERGY, readRequest.maxRequestSize, deviceDataService::samEnergy)
        // The arguments are listed in a different order from the reads, which changes nothing
        // because they are passed by name. Every list is numbered from the same oldest sequence
        // number of the interval logging group.
        return DeviceDataSet.IntervalLoggingContainer(
            activityTime = activityLevelTime.mapIndexed { index, hcIntervalLoggingActivityTime -> hcIntervalLoggingActivityTime.toHCModel(intervalLoggingGroup.seqNumbers.oldest + index) },
            ambientTime = ambientTime.mapIndexed { index, hcIntervalLoggingAmbientTime -> hcIntervalLoggingAmbientTime.toHCModel(intervalLoggingGroup.seqNumbers.oldest + index) },
            energy = energy.mapIndexed { index,hcIntervalLoggingEnergy -> hcIntervalLoggingEnergy.toHCModel(intervalLoggingGroup.seqNumbers.oldest + index) },
            runningDistance = runningDistances.mapIndexed { index, hcIntervalLoggingRunningDistance -> hcIntervalLoggingRunningDistance.toHCModel(intervalLoggingGroup.seqNumbers.oldest + index)},
            stepCount = stepCounts.mapIndexed { index, hcIntervalLoggingStepCount -> hcIntervalLoggingStepCount.toHCModel(intervalLoggingGroup.seqNumbers.oldest + index)},
            streamingTime = streamingTime.mapIndexed { index, hcIntervalLoggingStreamTime -> hcIntervalLoggingStreamTime.toHCModel(intervalLoggingGroup.seqNumbers.oldest + index)},
            time = intervals.mapIndexed { index, hcIntervalLoggingTime -> hcIntervalLoggingTime.toHCModel(intervalLoggingGroup.seqNumbers.oldest + index)},
            walkingDistance = walkingDistances.mapIndexed { index, hcIntervalLoggingWalkingDistance -> hcIntervalLoggingWalkingDistance.toHCModel(intervalLoggingGroup.seqNumbers.oldest + index)},
        )
    }

    private suspend fun readHeartRateLoggingData(readRequest: DeviceDataReadRequest): DeviceDataSet.HeartRateLogsContainer {
        val heartRateLoggingGroup = readRequest.findGroup(HealthFeatureGroup.HR_LOGGING)
        if (heartRateLoggingGroup == null || !heartRateLoggingGroup.seqNumbers.hasUnreadLogs()) {
            return DeviceDataSet.HeartRateLogsContainer.EMPTY
        }
        // Heart rate and temperature are both read from the HR_LOGGING group, so temperature
        // records take their sequence numbers from that group's oldest value too.
        val heartRateLogs = heartRateLoggingGroup.readHealthData(HealthFeature.HEART_RATE_LOGGING, readRequest.maxRequestSize, deviceDataService::samHeartRate)
        val temperatureLogs = heartRateLoggingGroup.readHealthData(HealthFeature.TEMPERATURE_LOGGING, readRequest.maxRequestSize, deviceDataService::samTemperature)

        return DeviceDataSet.HeartRateLogsContainer(
            temperature = temperatureLogs.mapIndexed{ index, hcTemperature -> hcTemperature.toHCModel(heartRateLoggingGroup.seqNumbers.oldest + index) },
            heartRate = heartRateLogs.mapIndexed{ index, hcHeartRate -> hcHeartRate.toHCModel(heartRateLoggingGroup.seqNumbers.oldest + index)},
        )
    }

    // The four readers run sequentially, not concurrently, because the named arguments are
    // evaluated in written order within one coroutine. An exception from any reader ends the call
    // before the container is built, so no partial result is returned.
    override suspend fun readDeviceRollingLogs(readRequest: DeviceDataReadRequest): RollingLogsReader.Container {
        return RollingLogsReader.Container(
            charging = readChargingData(readRequest),
            usagePeriods = readUsagePeriodsData(readRequest),
            intervalLogging = readIntervalLoggingData(readRequest),
            heartRate = readHeartRateLoggingData(readRequest),
        )
    }
}
