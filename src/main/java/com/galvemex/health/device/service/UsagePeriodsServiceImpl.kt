/*
 * Implements the usage-period reads in three steps: build a request with ObjectRequestCreator,
 * send it with the suspending read extensions on Device, and decode the responses with
 * ObjectResponseMapper. Table reads return the elements of all responses for the request, in
 * order, cast to the expected element type without checks. The live read sends the USAGE_TIME
 * request list in one greedy high-priority read. It then picks both objects it needs out of the
 * combined responses by id.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.BatteryChargingStateDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.DoubleTapStats
import com.galvemex.communicationtypes.generated.TimeSinceRebootDeviceObject
import com.galvemex.communicationtypes.generated.UsagePeriods
import com.galvemex.communicationtypes.generated.UsagePeriodsDeviceObject
import com.galvemex.communicationtypes.generated.UsagePeriodsExerciseMinutes
import com.galvemex.communicationtypes.generated.UsagePeriodsTime
import com.galvemex.communicationtypes.generated.UsagePeriodsUnixTimeOfBoot
import com.galvemex.health.MetricType
import com.galvemex.health.device.dto.DeviceLiveValue
import com.galvemex.health.device.model.StatefulDeviceLiveValue
import com.galvemex.health.extensions.suspendReadObject
import com.galvemex.health.extensions.suspendReadObjectsGreedy
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectAccessPriority

/**
 * All three collaborators are passed in; the class keeps no state between calls.
 */
internal class UsagePeriodsServiceImpl(
    private val device: Device,
    private val requestCreator: ObjectRequestCreator,
    private val responseMapper: ObjectResponseMapper,
) : UsagePeriodsService {

    override suspend fun readSeqNumbers(): UsagePeriods {
        val request = requestCreator.usagePeriodsSeqNumbers()
        val responses = device.suspendReadObject(request)
        // mapSingleObject uses first(), so a missing object throws NoSuchElementException. A
        // different object type fails this cast with ClassCastException.
        return (responseMapper.mapSingleObject(request, responses) as UsagePeriodsDeviceObject).content
    }

    override suspend fun readUsagePeriodsTime(context: ArrayContext): List<UsagePeriodsTime> {
        val request = requestCreator.usagePeriodsTimeTable(context)
        // The return type fixes T of mapMultipleObjects. Because that cast is unchecked, a wrong
        // element type shows up only when an element is used.
        return responseMapper.mapMultipleObjects(request, device.suspendReadObject(request))
    }

    override suspend fun readUsagePeriodsTimeOfBoot(context: ArrayContext): List<UsagePeriodsUnixTimeOfBoot> {
        val request = requestCreator.usagePeriodsTimeOfBootTable(context)
        // Same pattern for the time-of-boot table.
        return responseMapper.mapMultipleObjects(request, device.suspendReadObject(request))
    }

    override suspend fun readUsagePeriodsDoubleTapStats(context: ArrayContext): List<DoubleTapStats> {
        val request = requestCreator.usagePeriodsDoubleTapStatsTable(context)
        // Same pattern for the double-tap stats table.
        return responseMapper.mapMultipleObjects(request, device.suspendReadObject(request))
    }

    override suspend fun readUsagePeriodsExerciseMinutes(context: ArrayContext): List<UsagePeriodsExerciseMinutes> {
        val request = requestCreator.usagePeriodsExerciseMinutesTable(context)
        // Same pattern for the exercise minutes table.
        return responseMapper.mapMultipleObjects(request, device.suspendReadObject(request))
    }

    /**
     * The usage time of the running boot cycle is the device's time since reboot.
     */
    override suspend fun readLiveUsageTime(): StatefulDeviceLiveValue {
        // liveValueFor(USAGE_TIME) yields TIME_SINCE_REBOOT plus BATTERY_CHARGING_STATE, so both
        // objects are read in one call.
        val requests = requestCreator.liveValueFor(MetricType.USAGE_TIME)
        // Both requests go out together at HighPriority, and the single response list is searched
        // by id below.
        val responses = device.suspendReadObjectsGreedy(requests, ObjectAccessPriority.HighPriority)
        val timeSinceReboot = (responseMapper.mapSingleObject(DeviceObjectId.TIME_SINCE_REBOOT, responses) as TimeSinceRebootDeviceObject).content
        // Only the chargingState field of the charging object is kept.
        val chargingState = (responseMapper.mapSingleObject(DeviceObjectId.BATTERY_CHARGING_STATE, responses) as BatteryChargingStateDeviceObject)
            .content
            .chargingState
        // DeviceLiveValue.create turns the raw time since reboot into the live value; the charging
        // state travels beside it.
        return StatefulDeviceLiveValue(DeviceLiveValue.create(timeSinceReboot), chargingState)
    }
}
