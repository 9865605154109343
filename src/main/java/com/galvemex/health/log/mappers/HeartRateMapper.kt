/*
 * Converts a device's heart-rate records into a HealthLog of HeartRate values with reconstructed
 * timestamps. Zero readings are dropped first, then records are grouped by boot cycle, and each
 * group's start times go through reconstructMeasurementTime for that cycle. Each resulting time is
 * paired by position with its record to build an item context. Records whose boot cycle id is
 * absent from the given boot cycles are logged as errors and never reach the output.
 */
package com.galvemex.health.log.mappers

import androidx.annotation.VisibleForTesting
import com.galvemex.health.log.MeasurementTime
import com.galvemex.health.log.reconstructMeasurementTime
import com.galvemex.health.logger.logE
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.cache.deviceInfo
import com.galvemex.health.model.device.HCHeartRate
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.ReconstructedTime

private const val TAG = "HeartRateMapper"

fun extractHeartRateHealthLog(
    deviceInfo: DeviceInfo,
    bootCycles: List<BootCycle>,
    heartRateList: List<HCHeartRate>,
): HealthLog<HeartRate> {

    // This check only logs. Unmatched records are still left out, because the loop below walks
    // bootCycles rather than the records.
    checkAvailableBootCycles(bootCycles, heartRateList)

    val healthLogItems = mutableListOf<HealthLog.Item<HeartRate>>()
    // Zero readings are filtered once here, so every boot cycle sees only non-zero records.
    val nonZeroHeartRateValues = heartRateList.filterZeroValues()
    for (bootCycle in bootCycles) {
        val heartRateItems = nonZeroHeartRateValues.filter { it.bootCycleId == bootCycle.id }
        val reconstructedTimes =
            extractHeartRateReconstructedTime(bootCycle, heartRateItems)

        // Each reconstructed time is paired with the record at the same index. This relies on
        // reconstructMeasurementTime keeping the order and count of its input.
        reconstructedTimes.forEachIndexed { index, reconstructedTime ->
            val heartRate = heartRateItems[index]
            // The interval keeps the raw boot cycle id and start time next to the reconstructed
            // time.
            val context = DeviceLogItemContext(
                DeviceLogItemContext.Interval(heartRate.bootCycleId, heartRate.startTime),
                reconstructedTime,
                heartRate.seqNo,
                deviceInfo
            )

            healthLogItems.add(HealthLog.Item(heartRate.toHealthValueModel(), context))
        }
    }

    return HealthLog(healthLogItems)
}

fun DeviceDataSet.extractHeartRateHealthLog(bootCycles: List<BootCycle>): HealthLog<HeartRate> {
    return extractHeartRateHealthLog(
        deviceInfo = this.deviceInfo,
        bootCycles = bootCycles,
        heartRateList = this.heartRateLogsData.heartRate
    )
}

@VisibleForTesting
fun HCHeartRate.toHealthValueModel(): HeartRate {
    return HeartRate(
        heartRate = heartRate,
        qualityFactor = qualityFactor,
        measurementMode = measurementMode.toHealthValueModel()
    )
}

@VisibleForTesting
fun HCHeartRate.MeasurementMode.toHealthValueModel(): HeartRate.MeasurementMode {
    // Because this when is an expression over an enum, it must be exhaustive, so a new device mode
    // fails to compile until it is mapped here.
    return when (this) {
        HCHeartRate.MeasurementMode.PERIODIC_NORMAL -> HeartRate.MeasurementMode.PERIODIC_NORMAL
        HCHeartRate.MeasurementMode.PERIODIC_RESTING -> HeartRate.MeasurementMode.PERIODIC_RESTING
        HCHeartRate.MeasurementMode.EXERCISE_MINUTES_MANUAL -> HeartRate.MeasurementMode.EXERCISE_MANUAL
        HCHeartRate.MeasurementMode.EXERCISE_MINUTES_AUTOMATIC -> HeartRate.MeasurementMode.EXERCISE_AUTOMATIC
    }
}

private fun checkAvailableBootCycles(bootCycles: List<BootCycle>, heartRateList: List<HCHeartRate>) {
    // The ids are made distinct so each missing id is logged once. For example, record ids [1, 1,
    // 3] against boot cycles [1, 2] log only 3.
    val heartRateBootCycleIds = heartRateList.map { it.bootCycleId }.distinct()
    val deviceBootCycleIds = bootCycles.map { it.id }
    val notExistingBootCycles = (heartRateBootCycleIds - deviceBootCycleIds)
    if (notExistingBootCycles.isNotEmpty()) {
        logE(TAG, "HeartRate mapping Error: Not existing BootCycles detected:")
        notExistingBootCycles.forEach {
            logE(TAG, it.toString())
        }
    }
}

private fun extractHeartRateReconstructedTime(
    bootCycle: BootCycle,
    samHeartRateItems: List<HCHeartRate>,
): List<ReconstructedTime> {
    // Every start time is widened to Long and wrapped as an Instant, in the same order as the
    // records.
    val measurementTimes: List<MeasurementTime> = samHeartRateItems.map { heartRate ->
        // Make a MeasurementTime out of the available data
        MeasurementTime.Instant(heartRate.startTime.toLong())
    }

    //Reconstruct the best possible Time Stamp for every heart rate
    val reconstructedTime = reconstructMeasurementTime(
        bootCycle,
        measurementTimes
    )

    return reconstructedTime
}

private fun List<HCHeartRate>.filterZeroValues(): List<HCHeartRate> {
    // Only a reading of exactly zero is removed.
    return this.filter { it.heartRate != 0 }
}
