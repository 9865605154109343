/*
 * Reads heart rate logs through one shared MetricService and turns them into per-bucket heart rate
 * ranges. breakdown builds its own heart rate request from the caller's time range and devices,
 * and fetches logs per device or combined. It samples each log into time buckets and maps each
 * bucket's readings to a min–max range per measurement mode. When enough good periodic resting
 * readings exist, a bucket also gets a daily resting entry taken from a low percentile of them.
 */
package com.galvemex.health.component.service.hr

import com.galvemex.health.MetricType
import com.galvemex.health.component.service.MetricService
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.extension.sample
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.HeartRateRange
import com.galvemex.health.model.log.HeartRateRanges
import com.galvemex.health.model.log.getAccuracy
import com.galvemex.health.utils.toDateInterval
import java.time.ZoneId
import java.util.LinkedHashMap

/**
 * Thresholds for the daily resting value: at least 10 readings, quality factor 60 or more (60
 * itself counts), and the 10th percentile.
 */
private const val DAILY_RESTING_MIN_MEASUREMENTS_NUMBER = 10
private const val DAILY_RESTING_QUALITY_FACTOR_MIN_VALUE = 60
private const val DAILY_RESTING_PERCENTILE_VALUE = 10

/**
 * Modes whose reading list is empty get no entry, and the LinkedHashMap keeps the input map's mode
 * order.
 */
internal fun Map<HeartRate.MeasurementMode, List<HeartRate>>.toHRRangeMap() : Map<HeartRate.MeasurementMode, HeartRateRange>  {
    val rangeMap = LinkedHashMap<HeartRate.MeasurementMode, HeartRateRange>()
    forEach { (measurementMode, measurements) ->
        measurements.toHeartRange()?.let { rangeMap[measurementMode] = it }
    }
    return rangeMap
}

/**
 * The range spans the lowest and highest reading in the list; for readings 62, 75 and 58 it is
 * (58, 75).
 */
private fun List<HeartRate>.toHeartRange(): HeartRateRange? {
    // An empty list yields null, so its mode is left out of the range map.
    if(isEmpty()) {
        return null
    }

    val modeOfAllMeasurements = first().measurementMode
    // The result of this check is not used.
    all { modeOfAllMeasurements == it.measurementMode }

    val minValue = minOfOrNull { it.heartRate }
    val maxValue = maxOfOrNull { it.heartRate }

    return if (minValue != null && maxValue != null) {
        HeartRateRange(minValue, maxValue)
    } else {
        null
    }
}

/**
 * Heart rate logs and per-bucket ranges of the heart rate in each measurement mode.
 */
internal class HeartRateMetricServiceImpl(
    deviceManager: DeviceManager,
    dataCoordinator: DataCoordinator,
    featuresHandler: SupportedFeaturesHandler,
) : HeartRateMetricService {

    /**
     * Both public methods go through this single service, which is built from the constructor's
     * collaborators.
     */
    private val heartRateService = MetricService<HeartRate>(deviceManager, dataCoordinator, featuresHandler)

    /**
     * Returns the service's uncropped log per device; this implementation never returns null,
     * although the interface allows it.
     */
    override suspend fun getHeartRateLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<HeartRate>> =
        heartRateService.getNotCroppedHealthLog(request)

    /**
     * Each bucket holds the range of the readings that ended in it, per measurement mode; the
     * request's metric is the heart rate statistic, the logs read are those of the heart rate.
     */
    override suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        usersTimeZone: ZoneId,
        isCombined: Boolean,
    ): Map<DeviceInfo, HealthValueBreakdown<HeartRateRanges>> {
        // Only the time range and devices are copied from the caller's request; its interval is
        // still read from the original request for sampling and for the result.
        val heartRateRequest = HealthDataRequest.Builder(MetricType.HEART_RATE)
            .setTimeRange(request.start, request.end)
            .devices(request.devices)
            .build()
        // The map keys are the devices, or the combined entry, that getLogs returns; each log is
        // replaced by its breakdown.
        return heartRateService.getLogs(heartRateRequest, isCombined).mapValues { (_, log) ->
            val buckets = log.sample(timeUnit, request.interval.interval, usersTimeZone)
            HealthValueBreakdown(
                items = buckets.map { (bucket, items) ->
                    HealthValueBreakdown.Item(
                        HeartRateRanges(items.map { it.value }.toBucketRanges()),
                        bucket.toDateInterval(),
                        items.getAccuracy(),
                    )
                },
                interval = request.interval,
            )
        }
    }
}

/**
 * Ranges per measurement mode, plus the daily resting heart rate when enough good resting
 * readings exist: the given percentile of the resting readings of sufficient quality.
 */
private fun List<HeartRate>.toBucketRanges(): Map<HeartRate.MeasurementMode, HeartRateRange> {
    // The ranges are copied into a mutable LinkedHashMap so the daily resting entry can be
    // appended after the per-mode ranges.
    val ranges = LinkedHashMap(groupBy { it.measurementMode }.toHRRangeMap())
    val resting = filter {
        it.measurementMode == HeartRate.MeasurementMode.PERIODIC_RESTING &&
            it.qualityFactor >= DAILY_RESTING_QUALITY_FACTOR_MIN_VALUE
    }.map { it.heartRate }.sorted()
    if (resting.size >= DAILY_RESTING_MIN_MEASUREMENTS_NUMBER) {
        // Integer division picks the index: 10 readings give (9 × 10) / 100 = 0, the lowest value;
        // 25 readings give 24 × 10 / 100 = 2, the third lowest.
        val value = resting[(resting.size - 1) * DAILY_RESTING_PERCENTILE_VALUE / 100]
        // The resting value is stored as a range whose minimum and maximum are equal.
        ranges[HeartRate.MeasurementMode.MIN_DAILY_RESTING] = HeartRateRange(value, value)
    }
    return ranges
}
