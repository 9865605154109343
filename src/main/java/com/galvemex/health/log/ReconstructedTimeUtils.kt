/*
 * Converts measurement offsets within a boot cycle into reconstructed times, taking the exact path
 * only when the cycle's own time is exact. The exact path adds each offset to the known cycle
 * start; the approximate path anchors to the cycle end when no start exists, and otherwise to the
 * start.
 */
package com.galvemex.health.log

import androidx.annotation.VisibleForTesting
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.ReconstructedTime

/**
 * Reconstructs the start and end times of the measurements of the given boot cycle.
 */
public fun reconstructMeasurementTime(
    bootCycle: BootCycle,
    measurementTime: List<MeasurementTime>,
): List<ReconstructedTime> {
    return if (bootCycle.reconstructedTime.accuracy == ReconstructedTime.Accuracy.EXACT) {
        reconstructExact(bootCycle, measurementTime)
    } else {
        reconstructApproximate(bootCycle, measurementTime)
    }
}

@VisibleForTesting
internal fun reconstructExact(
    bootCycle: BootCycle,
    measurementTimeList: List<MeasurementTime>,
): List<ReconstructedTime> {
    // Exact accuracy is expected to come with a start; without one this throws
    // IllegalArgumentException.
    val bootCycleStart = bootCycle.reconstructedTime.start ?: throw IllegalArgumentException()

    return measurementTimeList.map {
        val start = bootCycleStart.plusSeconds(it.start)

        val end = when (it) {
            is MeasurementTime.Instant -> start
            is MeasurementTime.Interval -> start.plusSeconds(it.duration)
        }

        ReconstructedTime.createExactInterval(start, end)
    }
}

@VisibleForTesting
internal fun reconstructApproximate(
    bootCycle: BootCycle,
    measurementTimeList: List<MeasurementTime>,
): List<ReconstructedTime> {
    val reconstructedTime = bootCycle.reconstructedTime

    val bootCycleStart = reconstructedTime.start

    return if (bootCycleStart == null) {
        measurementTimeList.map {
            // With no start, each offset is placed backward from the cycle end: totalDuration 100
            // and offset 30 give end minus 70 seconds.
            val startDiff = bootCycle.totalDuration - it.start

            val start = reconstructedTime.end.minusSeconds(startDiff)

            val end = if (it is MeasurementTime.Interval) {
                start.plusSeconds(it.duration)
            } else {
                start
            }

            // Only the derived end reaches the result here.
            ReconstructedTime.createApproximateInterval(end)
        }
    } else {
        val bootCyclePackageStartList = measurementTimeList.map {
            bootCycleStart.plusSeconds(it.start)
        }

        measurementTimeList.mapIndexed { index, measurementTime ->
            val start = bootCyclePackageStartList[index]

            val nextIndex = index + 1

            val end = when {
                // Intervals end at the cycle end minus total duration (a start estimated from the
                // end), plus the offset and the duration.
                measurementTime is MeasurementTime.Interval -> {
                    reconstructedTime.end
                        .minusSeconds(bootCycle.totalDuration.toLong())
                        .plusSeconds(measurementTime.start)
                        .plusSeconds(measurementTime.duration)
                }
                // Point measurements end where the next measurement starts; the last one ends at
                // the cycle end minus the charging time.
                nextIndex <= bootCyclePackageStartList.lastIndex -> bootCyclePackageStartList[nextIndex]
                else -> reconstructedTime.end.minusSeconds(bootCycle.chargingDuration.toLong())
            }

            ReconstructedTime.createApproximateInterval(start, end)
        }
    }
}
