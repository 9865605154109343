/*
 * Reads health metrics from a connected device in three ways: interval-logging tables for a given
 * array context, live metric values paired with the battery charging state, and the
 * interval-logging sequence numbers. Every method follows the same path. The request creator
 * builds the request, a suspending device extension performs the read, and the response mapper
 * turns the raw responses into typed objects. Table reads map a whole list of entries. Live reads
 * fetch a group of objects in one high-priority call and pick each one out of the shared responses
 * by object id. No state is kept between calls beyond the four injected collaborators.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.BatteryChargingStateDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.IntervalLogging
import com.galvemex.communicationtypes.generated.IntervalLoggingActivityTime
import com.galvemex.communicationtypes.generated.IntervalLoggingAmbientClassification
import com.galvemex.communicationtypes.generated.IntervalLoggingDeviceObject
import com.galvemex.communicationtypes.generated.IntervalLoggingEnergyExpenditure
import com.galvemex.communicationtypes.generated.IntervalLoggingRunningDistance
import com.galvemex.communicationtypes.generated.IntervalLoggingStepCount
import com.galvemex.communicationtypes.generated.IntervalLoggingStreamingUsageV2
import com.galvemex.communicationtypes.generated.IntervalLoggingTime
import com.galvemex.communicationtypes.generated.IntervalLoggingWalkingDistance
import com.galvemex.communicationtypes.generated.LiveActivityTimeDeviceObject
import com.galvemex.communicationtypes.generated.LiveEnergyExpenditureV2DeviceObject
import com.galvemex.communicationtypes.generated.LiveRunningDistanceDeviceObject
import com.galvemex.communicationtypes.generated.LiveStepCountDeviceObject
import com.galvemex.communicationtypes.generated.LiveStreamingUsageDeviceObject
import com.galvemex.communicationtypes.generated.LiveWalkingDistanceDeviceObject
import com.galvemex.communicationtypes.generated.TimeSinceRebootDeviceObject
import com.galvemex.health.MetricType
import com.galvemex.health.device.dto.DeviceLiveValue
import com.galvemex.health.device.dto.SAMLiveEnergyResponse
import com.galvemex.health.device.dto.SAMLiveWalkingAndRunningDistanceResponse
import com.galvemex.health.device.model.StatefulDeviceLiveValue
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.extensions.suspendReadObject
import com.galvemex.health.extensions.suspendReadObjectsGreedy
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectAccessPriority

/**
 * Holds no mutable state, so each call builds its own request and mapping. Calls therefore do not
 * depend on each other's order.
 */
internal class IntervalLoggingServiceImpl(
    private val device: Device,
    private val requestCreator: ObjectRequestCreator,
    private val messageCreator: ObjectMessageCreator,
    private val responseMapper: ObjectResponseMapper
) : IntervalLoggingService {
    /**
     * The same request object is handed to both the device read and mapMultipleObjects, so the
     * mapper sees which table was asked for. The context passes unchanged to the request creator,
     * which decides which slice of the table is read. The seven other table readers below differ
     * from this one only in the creator method and the result type.
     */
    override suspend fun readIntervalLoggingActivityTime(context: ArrayContext): List<IntervalLoggingActivityTime> {
        val request = requestCreator.intervalLoggingActivityTimeTable(context)
        val responses = device.suspendReadObject(request)

        return responseMapper.mapMultipleObjects(request, responses)
    }

    override suspend fun readIntervalLoggingAmbientTime(context: ArrayContext): List<IntervalLoggingAmbientClassification> {
        val request = requestCreator.intervalLoggingAmbientTimeTable(context)
        val responses = device.suspendReadObject(request)

        return responseMapper.mapMultipleObjects(request, responses)
    }

    override suspend fun readIntervalLoggingEnergy(context: ArrayContext): List<IntervalLoggingEnergyExpenditure> {
        val request = requestCreator.intervalLoggingEnergyTable(context)
        val responses = device.suspendReadObject(request)

        return responseMapper.mapMultipleObjects(request, responses)
    }

    override suspend fun readIntervalLoggingRunningDistance(context: ArrayContext): List<IntervalLoggingRunningDistance> {
        val request = requestCreator.intervalLoggingRunningDistanceTable(context)
        val responses = device.suspendReadObject(request)

        return responseMapper.mapMultipleObjects(request, responses)
    }

    override suspend fun readIntervalLoggingStepCount(context: ArrayContext): List<IntervalLoggingStepCount> {
        val request = requestCreator.intervalLoggingStepCountTable(context)
        val responses = device.suspendReadObject(request)

        return responseMapper.mapMultipleObjects(request, responses)
    }

    /**
     * Returns the V2 streaming usage entry type.
     */
    override suspend fun readIntervalLoggingStreamingTime(context: ArrayContext): List<IntervalLoggingStreamingUsageV2> {
        val request = requestCreator.intervalLoggingStreamingTimeTable(context)
        val responses = device.suspendReadObject(request)

        return responseMapper.mapMultipleObjects(request, responses)
    }

    override suspend fun readIntervalLoggingTime(context: ArrayContext): List<IntervalLoggingTime> {
        val request = requestCreator.intervalLoggingTimeTable(context)
        val responses = device.suspendReadObject(request)

        return responseMapper.mapMultipleObjects(request, responses)
    }

    override suspend fun readIntervalLoggingWalkingDistance(context: ArrayContext): List<IntervalLoggingWalkingDistance> {
        val request = requestCreator.intervalLoggingWalkingDistanceTable(context)
        val responses = device.suspendReadObject(request)

        return responseMapper.mapMultipleObjects(request, responses)
    }

    /**
     * The annotation declares the checked exception to Java callers. Kotlin callers are not forced
     * to catch it.
     */
    @Throws(DeviceCommunicationException::class)
    override suspend fun readLiveActivityTime(): StatefulDeviceLiveValue {
        // liveValueFor returns a list of requests rather than one. The live activity object and
        // the battery charging state are both looked up below, so the list must cover both, or the
        // mapping step fails.
        val requests = requestCreator.liveValueFor(MetricType.ACTIVITY_LEVEL_TIME)
        // All requests go out in a single read at high priority. Both objects therefore come from
        // the same exchange with the device.
        val responses = device.suspendReadObjectsGreedy(requests, ObjectAccessPriority.HighPriority)

        // The cast fails with ClassCastException if the mapper returns a different object type for
        // this id. The same applies to every cast in the live readers.
        val metric = (responseMapper.mapSingleObject(DeviceObjectId.LIVE_ACTIVITY_TIME, responses) as LiveActivityTimeDeviceObject).content
        // Only the chargingState field of the content is kept. It travels beside the metric in
        // StatefulDeviceLiveValue rather than inside DeviceLiveValue.
        val chargingState = (responseMapper.mapSingleObject(DeviceObjectId.BATTERY_CHARGING_STATE, responses) as BatteryChargingStateDeviceObject)
            .content
            .chargingState

        return StatefulDeviceLiveValue(DeviceLiveValue.create(metric), chargingState)
    }

    @Throws(DeviceCommunicationException::class)
    override suspend fun readLiveDistance(): StatefulDeviceLiveValue {
        // The distance request set must yield three objects from one read: walking distance,
        // running distance and charging state.
        val requests = requestCreator.liveValueFor(MetricType.DISTANCE)
        val responses = device.suspendReadObjectsGreedy(requests, ObjectAccessPriority.HighPriority)

        val walking = (responseMapper.mapSingleObject(DeviceObjectId.LIVE_WALKING_DISTANCE, responses) as LiveWalkingDistanceDeviceObject).content
        val running = (responseMapper.mapSingleObject(DeviceObjectId.LIVE_RUNNING_DISTANCE, responses) as LiveRunningDistanceDeviceObject).content
        // Walking and running are kept as separate fields. They are not summed, so
        // DeviceLiveValue.create receives both figures.
        val metric = SAMLiveWalkingAndRunningDistanceResponse(walking, running)
        val chargingState = (responseMapper.mapSingleObject(DeviceObjectId.BATTERY_CHARGING_STATE, responses) as BatteryChargingStateDeviceObject)
            .content
            .chargingState

        return StatefulDeviceLiveValue(DeviceLiveValue.create(metric), chargingState)
    }

    @Throws(DeviceCommunicationException::class)
    override suspend fun readLiveEnergy(): StatefulDeviceLiveValue {
        // The energy metric needs the time since reboot alongside the energy object. Both, plus
        // the charging state, must be present in the responses.
        val requests = requestCreator.liveValueFor(MetricType.ENERGY)
        val responses = device.suspendReadObjectsGreedy(requests, ObjectAccessPriority.HighPriority)

        val timeSinceReboot = (responseMapper.mapSingleObject(DeviceObjectId.TIME_SINCE_REBOOT, responses) as TimeSinceRebootDeviceObject).content
        val energy = (responseMapper.mapSingleObject(DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2, responses) as LiveEnergyExpenditureV2DeviceObject)
            .content

        // The argument order is energy first, then time since reboot, the reverse of the order in
        // which they are read above.
        val metric = SAMLiveEnergyResponse(energy, timeSinceReboot)
        val chargingState = (responseMapper.mapSingleObject(DeviceObjectId.BATTERY_CHARGING_STATE, responses) as BatteryChargingStateDeviceObject)
            .content
            .chargingState

        return StatefulDeviceLiveValue(DeviceLiveValue.create(metric), chargingState)
    }

    @Throws(DeviceCommunicationException::class)
    override suspend fun readLiveStepCount(): StatefulDeviceLiveValue {
        // Step count follows the single-object pattern of readLiveActivityTime, with only the
        // metric type, object id and cast changed.
        val requests = requestCreator.liveValueFor(MetricType.STEP_COUNT)
        val responses = device.suspendReadObjectsGreedy(requests, ObjectAccessPriority.HighPriority)

        val metric = (responseMapper.mapSingleObject(DeviceObjectId.LIVE_STEP_COUNT, responses) as LiveStepCountDeviceObject).content
        val chargingState = (responseMapper.mapSingleObject(DeviceObjectId.BATTERY_CHARGING_STATE, responses) as BatteryChargingStateDeviceObject)
            .content
            .chargingState

        return StatefulDeviceLiveValue(DeviceLiveValue.create(metric), chargingState)
    }

    @Throws(DeviceCommunicationException::class)
    override suspend fun readLiveStreamingTime(): StatefulDeviceLiveValue {
        // STREAMING_TIME maps to the LIVE_STREAMING_USAGE object id, not to an id with the same
        // name.
        val requests = requestCreator.liveValueFor(MetricType.STREAMING_TIME)
        val responses = device.suspendReadObjectsGreedy(requests, ObjectAccessPriority.HighPriority)

        val metric = (responseMapper.mapSingleObject(DeviceObjectId.LIVE_STREAMING_USAGE, responses) as LiveStreamingUsageDeviceObject).content
        val chargingState = (responseMapper.mapSingleObject(DeviceObjectId.BATTERY_CHARGING_STATE, responses) as BatteryChargingStateDeviceObject)
            .content
            .chargingState

        return StatefulDeviceLiveValue(DeviceLiveValue.create(metric), chargingState)
    }

    override suspend fun readSeqNumbers(): IntervalLogging {
        // The request takes no ArrayContext because a single object is read, not a table slice.
        val request = requestCreator.intervalLoggingSeqNumbers()
        val responses = device.suspendReadObject(request)

        // mapSingleObject is called here with the request itself, not a DeviceObjectId as in the
        // live readers. The result is cast to IntervalLoggingDeviceObject, and only its content is
        // returned.
        return (responseMapper.mapSingleObject(request, responses) as IntervalLoggingDeviceObject).content
    }
}
