/*
 * Declares the suspending reads for the device's interval logging. It reads the log's
 * sequence-number object (IntervalLogging), one table per logged metric, and live values for the
 * running interval, each paired with a charging state. Each table read takes an ArrayContext.
 * ObjectRequestCreator attaches the same context type to the matching table request. The live
 * reads return StatefulDeviceLiveValue, which couples the metric value with the device's charging
 * state.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.IntervalLogging
import com.galvemex.communicationtypes.generated.IntervalLoggingActivityTime
import com.galvemex.communicationtypes.generated.IntervalLoggingAmbientClassification
import com.galvemex.communicationtypes.generated.IntervalLoggingEnergyExpenditure
import com.galvemex.communicationtypes.generated.IntervalLoggingRunningDistance
import com.galvemex.communicationtypes.generated.IntervalLoggingStepCount
import com.galvemex.communicationtypes.generated.IntervalLoggingStreamingUsageV2
import com.galvemex.communicationtypes.generated.IntervalLoggingTime
import com.galvemex.communicationtypes.generated.IntervalLoggingWalkingDistance
import com.galvemex.health.device.model.StatefulDeviceLiveValue
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.mobilecore.ArrayContext

/**
 * Reads of the device's interval logging tables and of the live values of interval metrics.
 */
interface IntervalLoggingService {
    /**
     * Each table read returns a list of one generated element type per metric. The ArrayContext is
     * the caller's bound for the array object being read.
     */
    suspend fun readIntervalLoggingActivityTime(context: ArrayContext): List<IntervalLoggingActivityTime>
    suspend fun readIntervalLoggingAmbientTime(context: ArrayContext): List<IntervalLoggingAmbientClassification>
    suspend fun readIntervalLoggingEnergy(context: ArrayContext): List<IntervalLoggingEnergyExpenditure>
    suspend fun readIntervalLoggingRunningDistance(context: ArrayContext): List<IntervalLoggingRunningDistance>
    suspend fun readIntervalLoggingStepCount(context: ArrayContext): List<IntervalLoggingStepCount>
    /**
     * The streaming table uses the V2 element type, matching the
     * INTERVAL_LOGGING_STREAMING_USAGE_TABLE_V2 request in ObjectRequestCreator.
     */
    suspend fun readIntervalLoggingStreamingTime(context: ArrayContext): List<IntervalLoggingStreamingUsageV2>
    suspend fun readIntervalLoggingTime(context: ArrayContext): List<IntervalLoggingTime>
    suspend fun readIntervalLoggingWalkingDistance(context: ArrayContext): List<IntervalLoggingWalkingDistance>

    /**
     * Only the live reads declare DeviceCommunicationException, so Java callers must catch it for
     * these. The table reads and readSeqNumbers declare nothing.
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun readLiveActivityTime(): StatefulDeviceLiveValue

    /**
     * ObjectRequestCreator.liveValueFor(MetricType.DISTANCE) asks for both walking and running
     * live distance, so one distance value draws on two device objects.
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun readLiveDistance(): StatefulDeviceLiveValue

    /**
     * liveValueFor(MetricType.ENERGY) adds TIME_SINCE_REBOOT to the energy object.
     */
    @Throws(DeviceCommunicationException::class)
    suspend fun readLiveEnergy(): StatefulDeviceLiveValue

    @Throws(DeviceCommunicationException::class)
    suspend fun readLiveStepCount(): StatefulDeviceLiveValue

    @Throws(DeviceCommunicationException::class)
    suspend fun readLiveStreamingTime(): StatefulDeviceLiveValue

    /**
     * Reads the single IntervalLogging object rather than a table, so it takes no ArrayContext.
     */
    suspend fun readSeqNumbers(): IntervalLogging
}
