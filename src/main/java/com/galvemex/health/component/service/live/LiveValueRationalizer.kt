/*
 * Scales live values down to the share that falls within the requested period, per device.
 * rationalizeResult checks each successful result's service data: when its boot cycle began before
 * the request start, the value is scaled by rationalizeValue; otherwise it is passed through
 * unscaled. Values without service data are also passed through as they are.
 */
package com.galvemex.health.component.service.live

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue
import androidx.annotation.VisibleForTesting
import java.time.Duration
import java.time.Instant

private const val TAG = "LiveValueRationalizer"

@VisibleForTesting
internal fun <T : HealthValue<T>> rationalizeValue(
    value: T,
    bootCycleStartTime: Instant,
    requestStart: Instant,
    now: Instant
): T {
    // The result of this comparison is not used.
    requestStart.compareTo(bootCycleStartTime)
    // The scaling assumes the value grew evenly over time. For a boot cycle at 08:00, a request
    // start at 10:00 and now at 12:00, 7200 s / 14400 s gives a ratio of 0.5, which halves the
    // value. Durations are truncated to whole seconds.
    val totalElapsed = Duration.between(bootCycleStartTime, now).seconds
    val elapsedSinceRequest = Duration.between(requestStart, now).seconds
    val elapsedRatio = elapsedSinceRequest.toDouble() / totalElapsed

    return value.multiply(elapsedRatio)
}

/**
 * Device keys are kept unchanged, and each result is passed through Result.map; now defaults to
 * the current instant.
 */
internal fun <T : HealthValue<T>> rationalizeResult(
    liveResultMap: Map<DeviceInfo, Result<LiveValueInternal<T>>>,
    requestStart: Instant,
    now: Instant = Instant.now()
): Map<DeviceInfo, Result<LiveValue<T>>> =
    liveResultMap.mapValues {
        it.value.map { liveValueResult ->
            val serviceData = liveValueResult.serviceData

            if (serviceData == null) {
                logD(TAG, "[LIVE RATIO] Liva value is NOT rationalized. Service data is not available")
                // Without service data the boot cycle start is unknown, so the value is returned
                // unscaled.
                return@map LiveValue(value = liveValueResult.value)
            }

            // Service data are available, we check if the boot cycle was started before the request time.
            // If this is the case, then the live value covers more than the requested period.
            // Hence, we rationalize it here.
            if (serviceData.bootCycleStartTime < requestStart) {
                logD(
                    TAG,
                    "[LIVE RATIO] Live value rationalized as BootCycle was started ${serviceData.bootCycleStartTime}, before request time $requestStart"
                )
                // Scaling applies only in this branch, where the boot cycle began before the
                // request start.
                return@map LiveValue(
                    value = rationalizeValue(
                        value = liveValueResult.value,
                        bootCycleStartTime = serviceData.bootCycleStartTime,
                        requestStart = requestStart,
                        now = now
                    )
                )
            }

            // The boot cycle began at or after the request start, so the whole value lies within
            // the requested period.
            logD(TAG, "[LIVE RATIO] No need to rationalize Live Value")
            LiveValue(value = liveValueResult.value)
        }
    }
