/*
 * Thin suspend extensions on DeviceDataService, each reading one chunk of a rolling log table,
 * chosen by an ArrayContext, from the charging, usage period, interval logging or heart rate
 * logging service. The sam-prefixed functions call the service directly. The unprefixed usage
 * period functions and samIntervalTime are aliases that forward to them, so changing a sam
 * function also changes its alias. Return types are inferred from the service calls.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.device.service.DeviceDataService
import com.galvemex.mobilecore.ArrayContext

/*
 * Reads of one chunk of a rolling log table, in the form the rolling log readers pass around.
 */

internal suspend fun DeviceDataService.samChargingPeriods(context: ArrayContext) =
    chargingPeriodsService.readChargingPeriods(context)

/**
 * Usage periods span four tables, each read on its own with the same context: time, time of boot,
 * double tap stats and exercise minutes.
 */
internal suspend fun DeviceDataService.samUsagePeriodsTime(context: ArrayContext) =
    usagePeriodsService.readUsagePeriodsTime(context)

internal suspend fun DeviceDataService.samUsagePeriodTimeOfBoot(context: ArrayContext) =
    usagePeriodsService.readUsagePeriodsTimeOfBoot(context)

internal suspend fun DeviceDataService.samUsagePeriodsDoubleTapStats(context: ArrayContext) =
    usagePeriodsService.readUsagePeriodsDoubleTapStats(context)

internal suspend fun DeviceDataService.samUsagePeriodsExerciseMin(context: ArrayContext) =
    usagePeriodsService.readUsagePeriodsExerciseMinutes(context)

/**
 * Alias of samUsagePeriodsTime; the next three lines alias the other usage period reads in the
 * same way.
 */
internal suspend fun DeviceDataService.usagePeriodsTime(context: ArrayContext) = samUsagePeriodsTime(context)

internal suspend fun DeviceDataService.usagePeriodTimeOfBoot(context: ArrayContext) = samUsagePeriodTimeOfBoot(context)

internal suspend fun DeviceDataService.usagePeriodsDoubleTapStats(context: ArrayContext) = samUsagePeriodsDoubleTapStats(context)

internal suspend fun DeviceDataService.usagePeriodsExerciseMin(context: ArrayContext) = samUsagePeriodsExerciseMin(context)

/**
 * The interval logging reads start here: time, step count, walking and running distance,
 * streaming, ambient, activity and energy, all through intervalLoggingService.
 */
internal suspend fun DeviceDataService.samInterval(context: ArrayContext) =
    intervalLoggingService.readIntervalLoggingTime(context)

/**
 * Second name for samInterval; both read the interval logging time table.
 */
internal suspend fun DeviceDataService.samIntervalTime(context: ArrayContext) = samInterval(context)

internal suspend fun DeviceDataService.samStepCount(context: ArrayContext) =
    intervalLoggingService.readIntervalLoggingStepCount(context)

internal suspend fun DeviceDataService.samWalkingDistance(context: ArrayContext) =
    intervalLoggingService.readIntervalLoggingWalkingDistance(context)

internal suspend fun DeviceDataService.samRunningDistance(context: ArrayContext) =
    intervalLoggingService.readIntervalLoggingRunningDistance(context)

internal suspend fun DeviceDataService.samStreamingTime(context: ArrayContext) =
    intervalLoggingService.readIntervalLoggingStreamingTime(context)

internal suspend fun DeviceDataService.samAmbientTime(context: ArrayContext) =
    intervalLoggingService.readIntervalLoggingAmbientTime(context)

internal suspend fun DeviceDataService.samActivityTime(context: ArrayContext) =
    intervalLoggingService.readIntervalLoggingActivityTime(context)

internal suspend fun DeviceDataService.samEnergy(context: ArrayContext) =
    intervalLoggingService.readIntervalLoggingEnergy(context)

/**
 * Heart rate and temperature are both read through heartRateLoggingService, so they share that
 * service's chunking by ArrayContext.
 */
internal suspend fun DeviceDataService.samHeartRate(context: ArrayContext) =
    heartRateLoggingService.readHeartRateLogging(context)

internal suspend fun DeviceDataService.samTemperature(context: ArrayContext) =
    heartRateLoggingService.readTemperatureLogging(context)
