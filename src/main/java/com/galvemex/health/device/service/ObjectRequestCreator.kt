/*
 * Maps each readable health object to an ObjectRequest by pairing its DeviceObjectId, converted
 * with toObjectId, with an optional ArrayContext. Single objects such as states and
 * sequence-number objects are built without a context, while table reads require one from the
 * caller. For live values, liveObjectsFor picks the objects per metric and appends
 * BATTERY_CHARGING_STATE to every list, so every live read also brings back the charging state.
 * The class keeps no state, so one instance can build any number of requests.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.MetricType
import com.galvemex.health.extensions.toObjectId
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.ObjectRequest

/**
 * Builds the read requests for the device objects the health component reads.
 */
internal class ObjectRequestCreator {

    /**
     * The context defaults to null, which is how every non-table request here is built; only the
     * table methods pass one.
     */
    private fun request(id: DeviceObjectId, context: ArrayContext? = null) = ObjectRequest(id.toObjectId(), context)

    fun phoneEarSide() = request(DeviceObjectId.PHONE_EAR_SIDE)
    fun batteryChargingState() = request(DeviceObjectId.BATTERY_CHARGING_STATE)
    fun basalMetabolicRate() = request(DeviceObjectId.BASAL_METABOLIC_RATE)
    fun currentBootCycle() = request(DeviceObjectId.BOOT_CYCLE_ID)
    /**
     * Reads TIME_SINCE_REBOOT, the same object liveObjectsFor uses for USAGE_TIME and ENERGY.
     */
    fun currentBootCycleStartTime() = request(DeviceObjectId.TIME_SINCE_REBOOT)
    fun fittingId() = request(DeviceObjectId.FITTING_ID)

    /**
     * Each rolling log has a sequence-number request without context plus table requests that need
     * one; the usage-period, interval-logging and heart-rate groups below follow the same pattern.
     */
    fun chargingPeriodsSeqNumbers() = request(DeviceObjectId.CHARGING_PERIODS)
    fun chargingPeriodsTimeTable(context: ArrayContext) = request(DeviceObjectId.CHARGING_PERIODS_TIME_TABLE, context)

    fun usagePeriodsSeqNumbers() = request(DeviceObjectId.USAGE_PERIODS)
    fun usagePeriodsTimeTable(context: ArrayContext) = request(DeviceObjectId.USAGE_PERIODS_TIME_TABLE, context)
    /**
     * Reads the unix-time-of-boot table of the usage periods log.
     */
    fun usagePeriodsTimeOfBootTable(context: ArrayContext) = request(DeviceObjectId.USAGE_PERIODS_UNIX_TIME_OF_BOOT_TABLE, context)
    fun usagePeriodsDoubleTapStatsTable(context: ArrayContext) = request(DeviceObjectId.USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE, context)
    fun usagePeriodsExerciseMinutesTable(context: ArrayContext) = request(DeviceObjectId.USAGE_PERIODS_EXERCISE_MINUTES_TABLE, context)

    fun intervalLoggingSeqNumbers() = request(DeviceObjectId.INTERVAL_LOGGING)
    fun intervalLoggingTimeTable(context: ArrayContext) = request(DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE, context)
    fun intervalLoggingStepCountTable(context: ArrayContext) = request(DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE, context)
    fun intervalLoggingWalkingDistanceTable(context: ArrayContext) = request(DeviceObjectId.INTERVAL_LOGGING_WALKING_DISTANCE_TABLE, context)
    fun intervalLoggingRunningDistanceTable(context: ArrayContext) = request(DeviceObjectId.INTERVAL_LOGGING_RUNNING_DISTANCE_TABLE, context)
    /**
     * Uses the V2 streaming usage table id.
     */
    fun intervalLoggingStreamingTimeTable(context: ArrayContext) = request(DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE_V2, context)
    fun intervalLoggingAmbientTimeTable(context: ArrayContext) = request(DeviceObjectId.INTERVAL_LOGGING_AMBIENT_CLASSIFICATION_TABLE, context)
    fun intervalLoggingActivityTimeTable(context: ArrayContext) = request(DeviceObjectId.INTERVAL_LOGGING_ACTIVITY_TIME_TABLE, context)
    fun intervalLoggingEnergyTable(context: ArrayContext) = request(DeviceObjectId.INTERVAL_LOGGING_ENERGY_EXPENDITURE_TABLE, context)

    /**
     * Heart rate sequence numbers come from HEART_RATE_MEASUREMENTS_STATUS. The temperature table
     * below also sits under the heart-rate measurements objects.
     */
    fun heartRateSeqNumbers() = request(DeviceObjectId.HEART_RATE_MEASUREMENTS_STATUS)
    fun heartRateTable(context: ArrayContext) = request(DeviceObjectId.HEART_RATE_MEASUREMENTS_TABLE, context)
    fun temperatureTable(context: ArrayContext) = request(DeviceObjectId.HEART_RATE_MEASUREMENTS_TEMPERATURE_TABLE, context)
    /**
     * The stream data object is read without context, unlike the heart rate table.
     */
    fun heartRateStreamData() = request(DeviceObjectId.HEART_RATE_STREAM_DATA)

    /**
     * The objects one live value of [type] is computed from, with the charging state, which tells
     * whether the value is valid.
     */
    fun liveValueFor(type: MetricType): List<ObjectRequest> = liveObjectsFor(type).map { request(it) }

    /**
     * Merges the objects of several metrics and drops duplicates, keeping first occurrences, so
     * each object is read once. For example, STEP_COUNT and ENERGY give LIVE_STEP_COUNT,
     * BATTERY_CHARGING_STATE, LIVE_ENERGY_EXPENDITURE_V2, TIME_SINCE_REBOOT, with the charging
     * state once instead of twice. Any type without a branch, such as HEART_RATE, makes the whole
     * call throw.
     */
    fun liveValuesFor(types: List<MetricType>): List<ObjectRequest> =
        types.flatMap { liveObjectsFor(it) }.distinct().map { request(it) }

    /**
     * The when expression is the left operand of the trailing plus, so the charging state is
     * appended to whichever list is chosen. The else branch throws before any addition happens.
     */
    private fun liveObjectsFor(type: MetricType): List<DeviceObjectId> = when (type) {
        MetricType.USAGE_TIME -> listOf(DeviceObjectId.TIME_SINCE_REBOOT)
        MetricType.STEP_COUNT -> listOf(DeviceObjectId.LIVE_STEP_COUNT)
        // Distance needs two objects, walking and running.
        MetricType.DISTANCE -> listOf(DeviceObjectId.LIVE_WALKING_DISTANCE, DeviceObjectId.LIVE_RUNNING_DISTANCE)
        // Energy also reads TIME_SINCE_REBOOT alongside its V2 live object.
        MetricType.ENERGY -> listOf(DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2, DeviceObjectId.TIME_SINCE_REBOOT)
        MetricType.ACTIVITY_LEVEL_TIME -> listOf(DeviceObjectId.LIVE_ACTIVITY_TIME)
        MetricType.STREAMING_TIME -> listOf(DeviceObjectId.LIVE_STREAMING_USAGE)
        // Both ambient metrics share the one live ambient classification object.
        MetricType.AMBIENT_TIME, MetricType.AMBIENT_TIME_STATISTICS -> listOf(DeviceObjectId.LIVE_AMBIENT_CLASSIFICATION)
        else -> throw IllegalArgumentException("No live value objects for $type")
    } + DeviceObjectId.BATTERY_CHARGING_STATE
}
