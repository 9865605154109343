package com.galvemex.health.component.service.hr

import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.HeartRateRange
import java.util.LinkedHashMap

private const val DAILY_RESTING_MIN_MEASUREMENTS_NUMBER = 10
private const val DAILY_RESTING_QUALITY_FACTOR_MIN_VALUE = 60
private const val DAILY_RESTING_PERCENTILE_VALUE = 10

/**
 * Builds one min/max range for each measurement mode and keeps the map's iteration order. Modes
 * whose list is empty are left out rather than mapped to null.
 */
internal fun Map<HeartRate.MeasurementMode, List<HeartRate>>.toHRRangeMap() : Map<HeartRate.MeasurementMode, HeartRateRange>  {
    val rangeMap = LinkedHashMap<HeartRate.MeasurementMode, HeartRateRange>()
    forEach { (measurementMode, measurements) ->
        measurements.toHeartRange()?.let { rangeMap[measurementMode] = it }
    }
    return rangeMap
}

private fun List<HeartRate>.toHeartRange(): HeartRateRange? {
    if(isEmpty()) {
        return null
    }

    val modeOfAllMeasurements = first().measurementMode
    // The result of this check is not used.
    all { modeOfAllMeasurements == it.measurementMode }

    // Example: readings 62, 70 and 58 give HeartRateRange(58, 70).
    val minValue = minOfOrNull { it.heartRate }
    val maxValue = maxOfOrNull { it.heartRate }

    return if (minValue != null && maxValue != null) {
        HeartRateRange(minValue, maxValue)
    } else {
        null
    }
}
