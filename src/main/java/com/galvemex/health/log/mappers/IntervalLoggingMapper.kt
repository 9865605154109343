/*
 * Builds interval health logs for steps, distance, streaming time, ambient time, activity level
 * time and energy from a device's interval logging tables. It reads them either from a cached
 * DeviceDataSet container or from an IntervalDeviceLog sync response. Both paths walk the boot
 * cycles, take the time-table rows of each cycle and reconstruct their measurement times through
 * reconstructMeasurementTime. Each row's position in the full time table then indexes the parallel
 * per-category tables. An empty category table is skipped, so its HealthLog comes out empty, and
 * the small map functions convert one device record into one model value.
 */
package com.galvemex.health.log.mappers

import com.galvemex.health.component.service.sync.response.IntervalDeviceLog
import com.galvemex.health.log.MeasurementTime
import com.galvemex.health.log.reconstructMeasurementTime
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.cache.deviceInfo
import com.galvemex.health.model.device.HCIntervalLoggingActivityTime
import com.galvemex.health.model.device.HCIntervalLoggingAmbientTime
import com.galvemex.health.model.device.HCIntervalLoggingEnergy
import com.galvemex.health.model.device.HCIntervalLoggingRunningDistance
import com.galvemex.health.model.device.HCIntervalLoggingStepCount
import com.galvemex.health.model.device.HCIntervalLoggingStreamingTime
import com.galvemex.health.model.device.HCIntervalLoggingTime
import com.galvemex.health.model.device.HCIntervalLoggingWalkingDistance
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.IntervalLogs
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.utils.HealthProfileUtils

internal object IntervalLoggingMapper {

    /**
     * Reads deviceInfo and intervalLoggingData off the receiver and delegates to the
     * three-argument overload below.
     */
    fun DeviceDataSet.extractIntervalLogs(bootCycles: List<BootCycle>): IntervalLogs =
        extractIntervalLogs(deviceInfo, bootCycles, this.intervalLoggingData)

    /**
     * Items come out grouped in bootCycles order, then in time-table order within a cycle, and
     * time rows whose bootCycleId matches none of the given boot cycles produce nothing. Every
     * non-empty category table must be at least as long as the time table, because a row's
     * position is used directly as an index and a shorter table throws IndexOutOfBoundsException.
     */
    fun extractIntervalLogs(
        deviceInfo: DeviceInfo,
        bootCycles: List<BootCycle>,
        loggingContainer: DeviceDataSet.IntervalLoggingContainer
    ): IntervalLogs {
        // One accumulator per category is shared across all boot cycles and wrapped in a HealthLog
        // only at the end.
        val stepCount = mutableListOf<HealthLog.Item<StepCount>>()
        val distance = mutableListOf<HealthLog.Item<Distance>>()
        val streamingTime = mutableListOf<HealthLog.Item<StreamingTime>>()
        val ambientTime = mutableListOf<HealthLog.Item<AmbientTime>>()
        val activityTime = mutableListOf<HealthLog.Item<ActivityLevelTime>>()
        val energy = mutableListOf<HealthLog.Item<Energy>>()

        bootCycles.forEach { bootCycle ->
            val logTimeForBootCycle =
                loggingContainer.time.filter { it.bootCycleId == bootCycle.id }
            // The index i is used to fetch the matching filtered row, so the reconstructed times
            // are expected to line up one-to-one and in order with logTimeForBootCycle.
            val reconstructedTime =
                extractIntervalsReconstructedTime(bootCycle, logTimeForBootCycle)
            // indexOf scans the whole table and returns the first row equal to logTime, so two
            // equal rows would share one index. For example, with time rows [A (cycle 1), B (cycle
            // 2), C (cycle 1)], cycle 1 filters to [A, C], so i = 1 gives C and indexOf(C) = 2,
            // which selects stepCount[2].
            reconstructedTime.forEachIndexed { i, reconstructedTime ->
                val logTime = logTimeForBootCycle[i]
                // Get the number of items till the current boot cycle to get the current index at the container level
                val itemsCount = loggingContainer.time.indexOf(logTime)
                // The context pairs the raw interval (boot cycle id, start time, duration) with
                // the reconstructed time, the row's own seqNo and the device info, and every
                // category item of this row shares it.
                val deviceLogItemContext = DeviceLogItemContext(
                    DeviceLogItemContext.Interval(logTime.bootCycleId, logTime.startTime, logTime.duration),
                    reconstructedTime,
                    logTime.seqNo,
                    deviceInfo
                )

                // An empty table skips the category for every row, while a non-empty table is
                // indexed by the container-level position.
                if (loggingContainer.stepCount.isNotEmpty()) {
                    stepCount.add(
                        HealthLog.Item(
                            value = mapStepCount(loggingContainer.stepCount[itemsCount]),
                            context = deviceLogItemContext
                        )
                    )
                }
                // Distance needs both walking and running tables; if either one is empty, no
                // distance items are produced at all.
                if (loggingContainer.walkingDistance.isNotEmpty() &&
                    loggingContainer.runningDistance.isNotEmpty()) {
                    distance.add(
                        HealthLog.Item(
                            value = mapDistance(
                                loggingContainer.walkingDistance[itemsCount],
                                loggingContainer.runningDistance[itemsCount]
                            ),
                            context = deviceLogItemContext
                        )
                    )
                }
                if (loggingContainer.streamingTime.isNotEmpty()) {
                    streamingTime.add(
                        HealthLog.Item(
                            value = mapStreamingTime(loggingContainer.streamingTime[itemsCount]),
                            context = deviceLogItemContext
                        )
                    )
                }
                if (loggingContainer.ambientTime.isNotEmpty()) {
                    ambientTime.add(
                        HealthLog.Item(
                            value = mapAmbientTime(loggingContainer.ambientTime[itemsCount]),
                            context = deviceLogItemContext
                        )
                    )
                }
                if (loggingContainer.activityTime.isNotEmpty()) {
                    activityTime.add(
                        HealthLog.Item(
                            value = mapActivityTime(loggingContainer.activityTime[itemsCount]),
                            context = deviceLogItemContext
                        )
                    )
                }
                // Energy also receives the row's duration so that mapEnergy can scale the resting
                // value to this interval's length.
                if (loggingContainer.energy.isNotEmpty()) {
                    energy.add(
                        HealthLog.Item(
                            value = mapEnergy(
                                loggingContainer.energy[itemsCount],
                                logTime.duration
                            ),
                            context = deviceLogItemContext
                        )
                    )
                }
            }
        }

        // Any of these logs may be empty, either because no boot cycle matched or because its
        // category table was empty.
        return IntervalLogs(
            stepCount = HealthLog(stepCount),
            distance = HealthLog(distance),
            streamingTime = HealthLog(streamingTime),
            ambientTime = HealthLog(ambientTime),
            activityLevelTime = HealthLog(activityTime),
            energy = HealthLog(energy)
        )
    }

    /**
     * Converts each time row's startTime and duration to Long in a MeasurementTime.Interval and
     * returns whatever reconstructMeasurementTime derives for this boot cycle, in input order.
     */
    private fun extractIntervalsReconstructedTime(
        bootCycle: BootCycle,
        samHeartRateItems: List<HCIntervalLoggingTime>
    ) = reconstructMeasurementTime(
        bootCycle = bootCycle,
        measurementTime = samHeartRateItems.map { MeasurementTime.Interval(it.startTime.toLong(), it.duration.toLong()) }
    )

    /**
     * Follows the same walk as the container overload, but reads the response's tables. The
     * sequence number is not taken from the row; it is computed from the row's position in
     * intervalLoggingTimeTable.
     */
    fun extractIntervalHealthLogs(deviceInfo: DeviceInfo, bootCycles: List<BootCycle>, response: IntervalDeviceLog): IntervalLogs {
        val stepCount = mutableListOf<HealthLog.Item<StepCount>>()
        val distance = mutableListOf<HealthLog.Item<Distance>>()
        val streamingTime = mutableListOf<HealthLog.Item<StreamingTime>>()
        val ambientTime = mutableListOf<HealthLog.Item<AmbientTime>>()
        val activityTime = mutableListOf<HealthLog.Item<ActivityLevelTime>>()
        val energy = mutableListOf<HealthLog.Item<Energy>>()

        bootCycles.forEach { bootCycle ->
            val logTimeForBootCycle = response.intervalLoggingTimeTable.filter { it.bootCycleId == bootCycle.id }
            extractIntervalsReconstructedTime(bootCycle, logTimeForBootCycle).forEachIndexed { i, reconstructedTime ->
                val logTime = logTimeForBootCycle[i]
                val itemsCount = response.intervalLoggingTimeTable.indexOf(logTime) // Get the number of items till the current boot cycle to get the current index at the container level
                // The first table row gets oldest + 1; for example, with seqNumbers.oldest = 100,
                // itemsCount 0 gives 101 and itemsCount 4 gives 105.
                val seqNoLog = itemsCount + 1 + response.seqNumbers.oldest
                val deviceLogItemContext = DeviceLogItemContext(
                    DeviceLogItemContext.Interval(logTime.bootCycleId, logTime.startTime, logTime.duration),
                    reconstructedTime,
                    seqNoLog,
                    deviceInfo
                )

                // As in the container path, an empty table skips the category, and a non-empty one
                // must cover every time-table position.
                if (response.intervalLoggingStepCountTable.isNotEmpty()) {
                    stepCount.add(HealthLog.Item(mapStepCount(response.intervalLoggingStepCountTable[itemsCount]), deviceLogItemContext))
                }
                // Both distance tables must be non-empty, and they are read at the same position
                // so the walking and running values belong to one interval.
                if (response.intervalLoggingWalkingDistanceTable.isNotEmpty() && response.intervalLoggingRunningDistanceTable.isNotEmpty()) {
                    distance.add(
                        HealthLog.Item(
                            mapDistance(response.intervalLoggingWalkingDistanceTable[itemsCount], response.intervalLoggingRunningDistanceTable[itemsCount]),
                            deviceLogItemContext
                        )
                    )
                }
                if (response.intervalLoggingStreamingTimeTable.isNotEmpty()) {
                    streamingTime.add(HealthLog.Item(mapStreamingTime(response.intervalLoggingStreamingTimeTable[itemsCount]), deviceLogItemContext))
                }
                if (response.intervalLoggingAmbientTimeTable.isNotEmpty()) {
                    ambientTime.add(HealthLog.Item(mapAmbientTime(response.intervalLoggingAmbientTimeTable[itemsCount]), deviceLogItemContext))
                }
                if (response.intervalLoggingActivityLevelTimeTable.isNotEmpty()) {
                    activityTime.add(
                        HealthLog.Item(mapActivityTime(response.intervalLoggingActivityLevelTimeTable[itemsCount]), deviceLogItemContext)
                    )
                }
                // The row duration is passed through so the resting energy is scaled per interval.
                if (response.intervalLoggingEnergyTable.isNotEmpty()) {
                    energy.add(
                        HealthLog.Item(
                            mapEnergy(response.intervalLoggingEnergyTable[itemsCount], logTime.duration),
                            deviceLogItemContext
                        )
                    )
                }
            }
        }

        return IntervalLogs(
            stepCount = HealthLog(stepCount),
            distance = HealthLog(distance),
            streamingTime = HealthLog(streamingTime),
            ambientTime = HealthLog(ambientTime),
            activityLevelTime = HealthLog(activityTime),
            energy = HealthLog(energy)
        )
    }

    /**
     * Copies every activity field unchanged; mapAmbientTime, mapStepCount and mapStreamingTime
     * below do the same one-to-one copy for their records.
     */
    fun mapActivityTime(hcActivityTime: HCIntervalLoggingActivityTime): ActivityLevelTime {
        return ActivityLevelTime(
            noActivity = hcActivityTime.noActivity,
            lowActivity = hcActivityTime.lowActivity,
            mediumActivity = hcActivityTime.mediumActivity,
            highActivity = hcActivityTime.highActivity,
            offBodyDetection = hcActivityTime.offBodyDetection,
            recumbentPosition = hcActivityTime.recumbentPosition,
            uprightPosition = hcActivityTime.uprightPosition
        )
    }

    fun mapAmbientTime(hcAmbientTime: HCIntervalLoggingAmbientTime): AmbientTime {
        return AmbientTime(
            speechInQuiet = hcAmbientTime.speechInQuiet,
            quiet = hcAmbientTime.quiet,
            speechInNoise = hcAmbientTime.speechInNoise,
            noise = hcAmbientTime.noise,
            reverberantSpeech = hcAmbientTime.reverberantSpeech,
            inCar = hcAmbientTime.inCar,
            music = hcAmbientTime.music,
            inputLevel = hcAmbientTime.inputLevel
        )
    }

    /**
     * Merges the walking and running records taken at the same table position into one Distance
     * value.
     */
    fun mapDistance(
        hcWalkingDistance: HCIntervalLoggingWalkingDistance,
        hcRunningDistance: HCIntervalLoggingRunningDistance
    ): Distance {
        return Distance(
            walkingDistance = hcWalkingDistance.distance,
            runningDistance = hcRunningDistance.distance
        )
    }

    /**
     * Only the resting value is derived, as the device's bmr scaled by
     * HealthProfileUtils.calculateBmrPerDuration for the interval duration; normal,
     * exerciseAutomatic and exerciseManual are copied as reported.
     */
    fun mapEnergy(hcEnergy: HCIntervalLoggingEnergy,intervalDuration: Int): Energy {
        val bundledBmr = HealthProfileUtils.calculateBmrPerDuration(hcEnergy.bmr, intervalDuration)

        return Energy(
            normal = hcEnergy.normal,
            resting = bundledBmr,
            exerciseAutomatic = hcEnergy.exerciseAutomatic,
            exerciseManual = hcEnergy.exerciseManual
        )
    }

    /**
     * Carries over the three step buckets by activity level without summing them.
     */
    fun mapStepCount(hcStepCount: HCIntervalLoggingStepCount): StepCount {
        return StepCount(
            lowActivity = hcStepCount.lowActivity,
            mediumActivity = hcStepCount.mediumActivity,
            highActivity = hcStepCount.highActivity
        )
    }

    /**
     * Copies each streaming source's value into the same-named field.
     */
    fun mapStreamingTime(hcStreamingTime: HCIntervalLoggingStreamingTime): StreamingTime {
        return StreamingTime(
            mediaStreamer = hcStreamingTime.mediaStreamer,
            btA2dp = hcStreamingTime.btA2dp,
            btHfpPhone = hcStreamingTime.btHfpPhone,
            btHfpVoiceAssistance = hcStreamingTime.btHfpVoiceAssistance,
            rogerSchool = hcStreamingTime.rogerSchool,
            rogerAdult = hcStreamingTime.rogerAdult,
            airstreamMic = hcStreamingTime.airstreamMic
        )
    }
}
