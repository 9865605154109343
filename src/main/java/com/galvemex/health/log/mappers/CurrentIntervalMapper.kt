/*
 * Builds one HealthLog item for the part of the current boot cycle that stored items do not yet
 * cover, using live values read from the device. The request-based entry points take one live
 * value out of LiveValuesResult and convert it to its domain type. They then hand it to a typed
 * overload, which asks processIntervalLogContext for the uncovered interval and returns null when
 * no time remains. Most metrics become the live cumulative total minus the stored sum from
 * numeric. Ambient time is passed through unchanged, and the request-based energy path recomputes
 * the resting part from BMR over the interval. Nothing is kept between calls.
 */
package com.galvemex.health.log.mappers

import com.galvemex.communicationtypes.generated.LiveActivityTime
import com.galvemex.communicationtypes.generated.LiveAmbientClassification
import com.galvemex.communicationtypes.generated.LiveEnergyExpenditureV2
import com.galvemex.communicationtypes.generated.LiveStepCount
import com.galvemex.communicationtypes.generated.LiveStreamingUsage
import com.galvemex.health.MetricType
import com.galvemex.health.device.dto.DeviceLiveValue
import com.galvemex.health.device.dto.toDomain
import com.galvemex.health.device.model.LiveValuesResult
import com.galvemex.health.log.extension.numeric
import com.galvemex.health.log.extension.totalDuration
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.ReconstructedTime
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.utils.HealthProfileUtils
import java.time.Instant
import kotlin.math.sign

private const val TAG = "CurrentIntervalMapper"
/**
 * This is compared with Kotlin's sign of the remaining duration, so only a strictly positive
 * remainder produces an interval; zero (sign 0) and negative (sign -1) do not.
 */
private const val SIGN_POSITIVE_VALUE = +1

/**
 * Mapper for Current intervals derived from live values
 */
internal object CurrentIntervalMapper {

    /**
     * Returns null when samActivityTime is absent. Otherwise the converted value goes into the
     * typed overload through its parameter named stepCount.
     */
    fun extractCurrentActivityLevelTimeItem(
        request: CurrentIntervalMappingRequest,
        bootCycleLogsItems: List<HealthLog.Item<ActivityLevelTime>>
    ): HealthLog.Item<ActivityLevelTime>? {
        return request.liveValuesResult.samActivityTime
            ?.let { liveSamActivityTime ->
                DeviceLiveValue.ActivityTime(liveSamActivityTime).toDomain()
            }?.let { domainActivityLevelTime ->
                extractCurrentActivityLevelTimeItem(
                    stepCount = domainActivityLevelTime,
                    currentBootCycle = request.currentBootCycle,
                    deviceInfo = request.deviceInfo,
                    bootCycleLogsItems = bootCycleLogsItems
                )
            }
    }

    /**
     * Returns null when samAmbientTime is absent. Otherwise the typed overload keeps the live
     * value as it is, without subtracting stored items.
     */
    fun extractCurrentAmbientTimeItem(
        request: CurrentIntervalMappingRequest,
        bootCycleLogsItems: List<HealthLog.Item<AmbientTime>>
    ): HealthLog.Item<AmbientTime>? {
        return request.liveValuesResult.samAmbientTime
            ?.let { liveSamAmbientTime ->
                DeviceLiveValue.AmbientTime(liveSamAmbientTime).toDomain()
            }?.let { domainAmbientTime ->
                extractCurrentAmbientTimeItem(
                    ambientTime = domainAmbientTime,
                    currentBootCycle = request.currentBootCycle,
                    deviceInfo = request.deviceInfo,
                    bootCycleLogsItems = bootCycleLogsItems
                )
            }
    }

    /**
     * A distance item needs both the walking and the running live distances (see
     * getDistanceResult). If either one is missing, the result is null.
     */
    fun extractCurrentDistanceItem(
        request: CurrentIntervalMappingRequest,
        bootCycleLogsItems: List<HealthLog.Item<Distance>>
    ): HealthLog.Item<Distance>? {
        return getDistanceResult(liveValuesResult = request.liveValuesResult)
            ?.toDomain()
            ?.let { domainDistance ->
                extractCurrentDistanceItem(
                    distance = domainDistance,
                    currentBootCycle = request.currentBootCycle,
                    deviceInfo = request.deviceInfo,
                    bootCycleLogsItems = bootCycleLogsItems
                )
            }
    }

    /**
     * This path does not delegate to the typed energy overload, because it needs the raw
     * LiveEnergyExpenditureV2 to read basalMetabolicRate. The result is null when samEnergy is
     * absent or no uncovered duration remains.
     */
    fun extractCurrentEnergyItem(
        request: CurrentIntervalMappingRequest,
        bootCycleLogsItems: List<HealthLog.Item<Energy>>
    ): HealthLog.Item<Energy>? {
        var extractedCurrentEnergyItem: HealthLog.Item<Energy>? = null

        logD(TAG, "[CurrentInterval] Stored and synced Energy Items of current BootCycle:")
        bootCycleLogsItems.forEach { storedEnergyItem ->
            logD(TAG, "[CurrentInterval] $storedEnergyItem")
        }

        // The interval context must be built first, because its duration feeds the resting-energy
        // calculation in processEnergyValue.
        request.liveValuesResult.samEnergy?.let { liveSamEnergy ->
            processIntervalLogContext(
                request = request,
                bootCycleLogsItems = bootCycleLogsItems
            )?.let { intervalContext ->
                extractedCurrentEnergyItem = HealthLog.Item(
                    value = processEnergyValue(
                        liveSamEnergy = liveSamEnergy,
                        storageEnergy = bootCycleLogsItems.numeric(MetricType.ENERGY),
                        intervalDuration = intervalContext.interval.duration
                    ),
                    context = intervalContext
                )
            }
        }

        logD(TAG, "[CurrentInterval] Processed Energy item result:")
        logD(TAG, "[CurrentInterval] $extractedCurrentEnergyItem")

        return extractedCurrentEnergyItem
    }

    /**
     * Returns null when samStepCount is absent. Otherwise the stored step sum is subtracted in the
     * typed overload.
     */
    fun extractCurrentStepCountItem(
        request: CurrentIntervalMappingRequest,
        bootCycleLogsItems: List<HealthLog.Item<StepCount>>
    ): HealthLog.Item<StepCount>? {
        return request.liveValuesResult.samStepCount
            ?.let { liveSamStepCount ->
                DeviceLiveValue.StepCount(liveSamStepCount).toDomain()
            }?.let { domainStepCount ->
                extractCurrentStepCountItem(
                    stepCount = domainStepCount,
                    currentBootCycle = request.currentBootCycle,
                    deviceInfo = request.deviceInfo,
                    bootCycleLogsItems = bootCycleLogsItems
                )
            }
    }

    /**
     * Returns null when samStreamingTime is absent. Otherwise the stored streaming sum is
     * subtracted in the typed overload.
     */
    fun extractCurrentStreamingTimeItem(
        request: CurrentIntervalMappingRequest,
        bootCycleLogsItems: List<HealthLog.Item<StreamingTime>>
    ): HealthLog.Item<StreamingTime>? {
        return request.liveValuesResult.samStreamingTime
            ?.let { liveSamStreamingTime ->
                DeviceLiveValue.StreamingTime(liveSamStreamingTime).toDomain()
            }?.let { domainStreamingTime ->
                extractCurrentStreamingTimeItem(
                    streamingTime = domainStreamingTime,
                    currentBootCycle = request.currentBootCycle,
                    deviceInfo = request.deviceInfo,
                    bootCycleLogsItems = bootCycleLogsItems
                )
            }
    }

    /**
     * Unpacks the request so that the request-based energy path can share the interval computation
     * with the typed overloads.
     */
    private fun <T : HealthValue<T>> processIntervalLogContext(
        request: CurrentIntervalMappingRequest,
        bootCycleLogsItems: List<HealthLog.Item<T>>
    ): DeviceLogItemContext? {
        return request.currentBootCycle.let { bootCycle ->
            processIntervalLogContext(
                currentBootCycle = bootCycle,
                deviceInfo = request.deviceInfo,
                bootCycleLogsItems = bootCycleLogsItems
            )
        }
    }

    /**
     * Process an interval context for live values covering the part of the current BootCycle
     * not yet covered by stored entries
     */
    private fun <T : HealthValue<T>> processIntervalLogContext(
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<HealthLog.Item<T>>
    ): DeviceLogItemContext? {
        // The stored items' durations are summed, and that sum is also used as the interval's
        // start offset within the boot cycle.
        val durationOfEntriesInCurrentBootCycle = bootCycleLogsItems.totalDuration()
        // The remainder is the discharging time not yet covered. For example, 3600 s discharging
        // minus 3000 s stored leaves 600 s, with startTime 3000.
        val durationInCurrentBootCycle =
            currentBootCycle.dischargingDuration - durationOfEntriesInCurrentBootCycle
        // The interval is placed to end chargingDuration seconds before the boot cycle's
        // reconstructed end. For example, an end of 12:00:00 with a chargingDuration of 300 gives
        // an intervalEnd of 11:55:00.
        val intervalEnd = currentBootCycle.reconstructedTime.end.minusSeconds(
            currentBootCycle.chargingDuration.toLong()
        )

        // If the stored items already cover the whole discharging time (for example 3600 s stored
        // out of 3600 s), the remainder is 0 and no item is produced.
        val isIntervalContextCreationPossible =
            durationInCurrentBootCycle.sign == SIGN_POSITIVE_VALUE

        return if (isIntervalContextCreationPossible) {
            // The reconstructed time runs backwards from intervalEnd by the remaining seconds. In
            // the example above, that gives 11:45:00 to 11:55:00, marked EXACT.
            DeviceLogItemContext(
                interval = DeviceLogItemContext.Interval(
                    bootCycleId = currentBootCycle.id,
                    startTime = durationOfEntriesInCurrentBootCycle,
                    duration = durationInCurrentBootCycle
                ),
                reconstructedTime = ReconstructedTime(
                    start = intervalEnd.minusSeconds(durationInCurrentBootCycle.toLong()),
                    end = intervalEnd,
                    accuracy = ReconstructedTime.Accuracy.EXACT
                ),
                deviceInfo = deviceInfo
            )
        } else {
            null
        }
    }


    /**
     * Returns the activity level time item difference with the sum of all stored and synced current BootCycle entries
     */
    fun extractCurrentActivityLevelTimeItem(
        stepCount: ActivityLevelTime,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<HealthLog.Item<ActivityLevelTime>>
    ): HealthLog.Item<ActivityLevelTime>? {
        // The item value is the live cumulative value minus the sum of stored items for this boot
        // cycle. The type's minus operator does the subtraction, and nothing here clamps the
        // result.
        var extractedCurrentActivityLevelTimeItem: HealthLog.Item<ActivityLevelTime>? = null
        processIntervalLogContext(currentBootCycle, deviceInfo, bootCycleLogsItems)?.let { intervalContext ->
            extractedCurrentActivityLevelTimeItem = HealthLog.Item(
                value = (stepCount - bootCycleLogsItems.numeric(MetricType.ACTIVITY_LEVEL_TIME)),
                context = intervalContext
            )
        }
        return extractedCurrentActivityLevelTimeItem
    }

    /**
     * Returns the live ambient time item for the current interval
     */
    fun extractCurrentAmbientTimeItem(
        ambientTime: AmbientTime,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<HealthLog.Item<AmbientTime>>
    ): HealthLog.Item<AmbientTime>? {
        // Unlike the other typed overloads, the live ambient time is used whole and is not reduced
        // by the stored items. Only the interval context depends on them.
        var extractedCurrentAmbientTimeItem: HealthLog.Item<AmbientTime>? = null
        processIntervalLogContext(currentBootCycle, deviceInfo, bootCycleLogsItems)?.let { intervalContext ->
            extractedCurrentAmbientTimeItem = HealthLog.Item(
                value = ambientTime,
                context = intervalContext
            )
        }

        return extractedCurrentAmbientTimeItem
    }

    /**
     * Returns the distance item difference with the sum of all stored and synced current BootCycle entries
     */
    fun extractCurrentDistanceItem(
        distance: Distance,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<HealthLog.Item<Distance>>
    ): HealthLog.Item<Distance>? {
        // The stored distance sum is subtracted from the live total. For example, a live 2500
        // minus a stored 2000 gives 500 for the current interval.
        var extractedCurrentDistanceItem: HealthLog.Item<Distance>? = null
        processIntervalLogContext(currentBootCycle, deviceInfo, bootCycleLogsItems)?.let { intervalContext ->
            extractedCurrentDistanceItem = HealthLog.Item(
                value = (distance - bootCycleLogsItems.numeric(MetricType.DISTANCE)),
                context = intervalContext
            )
        }
        return extractedCurrentDistanceItem
    }

    /**
     * Returns the energy item difference with the sum of all stored and synced current BootCycle entries
     */
    fun extractCurrentEnergyItem(
        energy: Energy,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<HealthLog.Item<Energy>>
    ): HealthLog.Item<Energy>? {
        // The whole Energy is reduced by the stored sum through Energy's minus operator. This
        // overload does not recompute resting energy from BMR, unlike the request-based path.
        var extractedCurrentEnergyItem: HealthLog.Item<Energy>? = null
        processIntervalLogContext(currentBootCycle, deviceInfo, bootCycleLogsItems)?.let { intervalContext ->
            extractedCurrentEnergyItem = HealthLog.Item(
                value = (energy - bootCycleLogsItems.numeric(MetricType.ENERGY)),
                context = intervalContext
            )
        }
        return extractedCurrentEnergyItem
    }

    /**
     * Returns the step count item difference with the sum of all stored and synced current BootCycle entries
     */
    fun extractCurrentStepCountItem(
        stepCount: StepCount,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<HealthLog.Item<StepCount>>
    ): HealthLog.Item<StepCount>? {
        // For example, 5000 live steps minus 4200 stored steps gives 800 steps for the uncovered
        // interval.
        var extractedCurrentStepCountItem: HealthLog.Item<StepCount>? = null
        processIntervalLogContext(currentBootCycle, deviceInfo, bootCycleLogsItems)?.let { intervalContext ->
            extractedCurrentStepCountItem = HealthLog.Item(
                value = stepCount - bootCycleLogsItems.numeric(MetricType.STEP_COUNT),
                context = intervalContext
            )
        }

        return extractedCurrentStepCountItem
    }

    /**
     * Returns the streaming time item difference with the sum of all stored and synced current BootCycle entries
     */
    fun extractCurrentStreamingTimeItem(
        streamingTime: StreamingTime,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<HealthLog.Item<StreamingTime>>
    ): HealthLog.Item<StreamingTime>? {
        // The stored STREAMING_TIME sum is subtracted from the live streaming time, using the same
        // interval rules as the other metrics.
        var extractedCurrentStreamingTimeItem: HealthLog.Item<StreamingTime>? = null
        processIntervalLogContext(currentBootCycle, deviceInfo, bootCycleLogsItems)?.let { intervalContext ->
            extractedCurrentStreamingTimeItem = HealthLog.Item(
                value = streamingTime - bootCycleLogsItems.numeric(MetricType.STREAMING_TIME),
                context = intervalContext
            )
        }
        return extractedCurrentStreamingTimeItem
    }

    /**
     * Returns a combined result only when both distances are present, so a partial distance never
     * reaches the mapper.
     */
    private fun getDistanceResult(liveValuesResult: LiveValuesResult): DeviceLiveValue.DistanceResult? {
        return if (
            liveValuesResult.samWalkingDistance != null &&
            liveValuesResult.samRunningDistance != null
        ) {
            DeviceLiveValue.DistanceResult(
                walkingDistance = liveValuesResult.samWalkingDistance,
                runningDistance = liveValuesResult.samRunningDistance
            )
        } else {
            null
        }
    }

    /**
     * The normal energy and both exercise-minute fields are computed as live totals minus stored
     * sums. The resting energy is computed fresh from the live basal metabolic rate over
     * intervalDuration, which is in the same seconds unit as the interval, and is not derived from
     * stored items.
     */
    private fun processEnergyValue(
        liveSamEnergy: LiveEnergyExpenditureV2,
        storageEnergy: Energy,
        intervalDuration: Int
    ): Energy {
        return Energy(
            normal = liveSamEnergy.normal - storageEnergy.normal,
            resting = HealthProfileUtils.calculateBmrPerDuration(
                bmr = liveSamEnergy.basalMetabolicRate,
                duration = intervalDuration
            ),
            exerciseAutomatic = liveSamEnergy.exerciseMinutesAutomatic - storageEnergy.exerciseAutomatic,
            exerciseManual = liveSamEnergy.exerciseMinutesManual - storageEnergy.exerciseManual
        )
    }

    /**
     * Returns the usage time item difference with the sum of all stored and synced current BootCycle entries
     */
    fun extractCurrentWearingTimeItem(
        wearingTime: WearingTime,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<HealthLog.Item<WearingTime>>
    ): HealthLog.Item<WearingTime>? {
        // The stored sum is taken with MetricType.USAGE_TIME for WearingTime items. This metric
        // has no request-based entry point, so the caller supplies the live value directly.
        var extractedCurrentUsageTimeItem: HealthLog.Item<WearingTime>? = null
        processIntervalLogContext(currentBootCycle, deviceInfo, bootCycleLogsItems)?.let { intervalContext ->
            extractedCurrentUsageTimeItem = HealthLog.Item(
                value = wearingTime - bootCycleLogsItems.numeric(MetricType.USAGE_TIME),
                context = intervalContext
            )
        }
        return extractedCurrentUsageTimeItem
    }

}
