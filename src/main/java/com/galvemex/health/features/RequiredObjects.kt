/*
 * Declares the sets of device object ids that go together, each built from a smaller base set with
 * the Set plus operator, which returns a new read-only set. Every set here contains
 * chargingPeriodObjects, either directly or through its base. Top-level vals in one file are
 * initialized in textual order, so a base set must stay declared above any set that extends it.
 */
package com.galvemex.health.features

import com.galvemex.communicationtypes.generated.DeviceObjectId

internal val chargingPeriodObjects = setOf(
    DeviceObjectId.CHARGING_PERIODS,
    DeviceObjectId.CHARGING_PERIODS_TIME_TABLE
)

/**
 * Adds two usage-period ids to the two charging ids, giving four ids.
 */
internal val usagePeriodsBasicObjects = chargingPeriodObjects + setOf(
    DeviceObjectId.USAGE_PERIODS,
    DeviceObjectId.USAGE_PERIODS_TIME_TABLE
)

/**
 * Adding a single id rather than a set makes five ids.
 */
internal val usagePeriodsBootTimeObjects = usagePeriodsBasicObjects +
        DeviceObjectId.USAGE_PERIODS_UNIX_TIME_OF_BOOT_TABLE

internal val usagePeriodsDoubleTapStats = usagePeriodsBasicObjects +
        DeviceObjectId.USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE

internal val usagePeriodsExerciseMinutes = usagePeriodsBasicObjects +
        DeviceObjectId.USAGE_PERIODS_EXERCISE_MINUTES_TABLE

internal val basicIntervalLoggingObjects = chargingPeriodObjects + setOf(
    DeviceObjectId.INTERVAL_LOGGING,
    DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE
)

internal val intervalLoggingStepCountObjects = basicIntervalLoggingObjects +
        DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE

internal val intervalLoggingDistanceObjects = basicIntervalLoggingObjects + setOf(
    DeviceObjectId.INTERVAL_LOGGING_WALKING_DISTANCE_TABLE,
    DeviceObjectId.INTERVAL_LOGGING_RUNNING_DISTANCE_TABLE
)

internal val intervalLoggingStreamingTimeObjects = basicIntervalLoggingObjects +
        DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE_V2

internal val intervalLoggingAmbientTimeObjects = basicIntervalLoggingObjects +
        DeviceObjectId.INTERVAL_LOGGING_AMBIENT_CLASSIFICATION_TABLE

internal val intervalLoggingActivityTimeObjects = basicIntervalLoggingObjects +
        DeviceObjectId.INTERVAL_LOGGING_ACTIVITY_TIME_TABLE

/**
 * Unlike its sibling sets, this one also requires BASAL_METABOLIC_RATE alongside its table.
 */
internal val intervalLoggingEnergyObjects = basicIntervalLoggingObjects + setOf(
    DeviceObjectId.INTERVAL_LOGGING_ENERGY_EXPENDITURE_TABLE,
    DeviceObjectId.BASAL_METABOLIC_RATE
)

internal val heartRateLoggingObjects = chargingPeriodObjects + setOf(
    DeviceObjectId.HEART_RATE_MEASUREMENTS_STATUS,
    DeviceObjectId.HEART_RATE_MEASUREMENTS_TABLE
)

/**
 * Extends the heart rate set rather than the charging base, so temperature also needs both heart
 * rate ids, five in all.
 */
internal val temperatureLoggingObjects = heartRateLoggingObjects + setOf(
    DeviceObjectId.HEART_RATE_MEASUREMENTS_TEMPERATURE_TABLE
)

/**
 * Builds on charging periods alone, not on usage periods, giving three ids.
 */
internal val liveUsageTimeObjects = chargingPeriodObjects + DeviceObjectId.TIME_SINCE_REBOOT

/**
 * Traced through its chain: 2 charging + 2 interval logging + 1 step table + 1 live id gives six
 * ids.
 */
internal val liveStepCountRequiredObjects = intervalLoggingStepCountObjects +
        DeviceObjectId.LIVE_STEP_COUNT

internal val liveActivityTimeRequiredObjects = intervalLoggingActivityTimeObjects +
        DeviceObjectId.LIVE_ACTIVITY_TIME

internal val liveDistanceRequiredObjects = intervalLoggingDistanceObjects + setOf(
    DeviceObjectId.LIVE_RUNNING_DISTANCE,
    DeviceObjectId.LIVE_WALKING_DISTANCE
)

internal val liveEnergyRequiredObjects = intervalLoggingEnergyObjects + setOf(
    DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2
)

internal val liveAmbientTimeRequiredObjects = intervalLoggingAmbientTimeObjects + setOf(
    DeviceObjectId.LIVE_AMBIENT_CLASSIFICATION
)

internal val liveStreamingTimeRequiredObjects = intervalLoggingStreamingTimeObjects + setOf(
    DeviceObjectId.LIVE_STREAMING_USAGE
)

internal val liveHeartRateRequiredObjects = heartRateLoggingObjects + setOf(
    DeviceObjectId.HEART_RATE_STREAM_DATA,
    DeviceObjectId.HEART_RATE_STREAM_START_ACTION
)
