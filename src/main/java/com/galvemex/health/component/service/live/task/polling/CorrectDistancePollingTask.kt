/*
 * Polls live distance and, for devices whose serial number is in a given list, replaces each
 * successful distance with one corrected from that device's live step count. Each poll makes two
 * service calls, one for steps and one for distance. The distance map decides which devices appear
 * in the result, and failures pass through unchanged.
 */
package com.galvemex.health.component.service.live.task.polling

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.DistanceCorrector
import com.galvemex.health.component.service.IMetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.StepCount

internal class CorrectDistancePollingTask(
    deviceManager: DeviceManager,
    coordinator: DataCoordinator,
    metricService: IMetricService<*>,
    request: HealthLiveDataRequest,
    private val serialNumbersToCorrectDistance: List<String>,
    private val distanceCorrector: DistanceCorrector = DistanceCorrector(coordinator),
) : PollingTask<Distance>(deviceManager, coordinator, metricService, request) {

    /**
     * Null when the result is not a success or holds no value, which lets the caller fall back to
     * the uncorrected distance.
     */
    private fun <T : HealthValue<T>> Result<LiveValue<T>>.extractValueOrNull(): T? {
        return successOrNull?.result?.value
    }

    /**
     * Carries over the combined flag, frequency and start point, so steps are sampled with the
     * same settings as distance.
     */
    private fun HealthLiveDataRequest.toStepCountRequest() = HealthLiveDataRequest.Builder(MetricType.STEP_COUNT)
        .setIsCombined(isCombined)
        .setFrequency(frequency)
        .setFrom(from)
        .build()

    override suspend fun getLiveValue(): Map<DeviceInfo, Result<LiveValue<Distance>>> {
        // The service uses a star projection, so its results are cast to a concrete type. This
        // relies on the service returning step counts for a step-count request.
        @Suppress("UNCHECKED_CAST")
        val stepsLiveResultMap = metricService.getLiveValue(devices, request.toStepCountRequest())
            as Map<DeviceInfo, Result<LiveValue<StepCount>>>
        @Suppress("UNCHECKED_CAST")
        val liveResultMap = metricService.getLiveValue(devices, request) as Map<DeviceInfo, Result<LiveValue<Distance>>>

        return buildMap<DeviceInfo, Result<LiveValue<Distance>>> {
            liveResultMap.forEach { (key, liveResult) ->
                put(key, when (liveResult) {
                    is Result.Failure -> {
                        liveResult
                    }
                    is Result.Success -> {
                        // The original distance result is kept when the device has no step result,
                        // is not in the correction list, or its step result yields no value.
                        stepsLiveResultMap[key]
                            ?.takeIf { serialNumbersToCorrectDistance.contains(key.serialNumber) }
                            ?.let { liveValueResult ->
                                (liveValueResult.extractValueOrNull() as StepCount?)?.let { stepCount ->
                                    val correctedDistance = distanceCorrector.correct(stepCount, liveResult.result.value)
                                    Result.Success(LiveValue(correctedDistance))
                                }
                            }
                            ?: liveResult
                    }
                })
            }
        }
    }
}
