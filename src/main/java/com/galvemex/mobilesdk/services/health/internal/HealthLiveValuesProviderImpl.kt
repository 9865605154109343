package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.HealthValue
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.health.HealthLiveValuesMetric

/**
 * There is no else branch, so a new enum constant stops compilation until it is mapped here.
 */
internal fun HealthLiveValuesMetric.toCompMetric(): MetricType = when (this) {
    HealthLiveValuesMetric.STEP_COUNT -> MetricType.STEP_COUNT
    HealthLiveValuesMetric.USAGE_TIME -> MetricType.USAGE_TIME
    HealthLiveValuesMetric.DISTANCE -> MetricType.DISTANCE
    HealthLiveValuesMetric.HEART_RATE -> MetricType.HEART_RATE
    HealthLiveValuesMetric.ENERGY -> MetricType.ENERGY
    HealthLiveValuesMetric.ACTIVITY_LEVEL_TIME -> MetricType.ACTIVITY_LEVEL_TIME
    HealthLiveValuesMetric.AMBIENT_TIME_STATISTICS -> MetricType.AMBIENT_TIME_STATISTICS
    HealthLiveValuesMetric.STREAMING_TIME -> MetricType.STREAMING_TIME
}

fun HealthFeatureLive.toSdkHealthLiveValuesMetric(): HealthLiveValuesMetric = when (this) {
    HealthFeatureLive.STEP_COUNT -> HealthLiveValuesMetric.STEP_COUNT
    HealthFeatureLive.USAGE_TIME -> HealthLiveValuesMetric.USAGE_TIME
    HealthFeatureLive.DISTANCE -> HealthLiveValuesMetric.DISTANCE
    HealthFeatureLive.HEART_RATE -> HealthLiveValuesMetric.HEART_RATE
    HealthFeatureLive.ENERGY -> HealthLiveValuesMetric.ENERGY
    HealthFeatureLive.ACTIVITY_LEVEL_TIME -> HealthLiveValuesMetric.ACTIVITY_LEVEL_TIME
    // The component name has no STATISTICS suffix, while the reverse mapping targets
    // MetricType.AMBIENT_TIME_STATISTICS.
    HealthFeatureLive.AMBIENT_TIME -> HealthLiveValuesMetric.AMBIENT_TIME_STATISTICS
    HealthFeatureLive.STREAMING_TIME -> HealthLiveValuesMetric.STREAMING_TIME
}

/**
 * The cast to E is unchecked because of erasure, so a wrong E fails only when the caller reads the
 * value. If two devices convert to equal SDK keys, the later entry wins.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T: HealthValue<T>, E: com.galvemex.mobilesdk.services.health.HealthValue> Map<DeviceInfo, Result<LiveValue<T>>>.toSdkLiveValues(): Map<com.galvemex.mobilesdk.services.health.DeviceInfo, AsyncResult<E, SMError>> =
    mapKeys { (deviceInfo, _) -> deviceInfo.toSdkDeviceInfo() }.mapValues { (_, result) -> result.toAsyncResult { healthResult -> healthResult.value.toSdkHealthValue() as E } }
