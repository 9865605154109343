package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Result
import mpj.domain.msdk.services.health.HealthDataGroupingMode
import java.util.Date
import java.util.UUID

/**
 * Reads values from the devices while they are connected, once or repeatedly.
 */
interface HealthLiveValuesProvider {
    val devicesSupportedMetrics: Observable<Map<PairedDevice, Set<HealthLiveValuesMetric>>>
    val devicesSupportedMetricsInLatestVersion: Observable<Map<PairedDevice, Set<HealthLiveValuesMetric>>>

    /**
     * Reads [metric] once, counted from [date] (or the service's default start when null).
     */
    fun <T : HealthValue> getLiveValue(
        metric: HealthLiveValuesMetric,
        date: Date?,
        groupingMode: HealthDataGroupingMode,
        callback: (Map<DeviceInfo, AsyncResult<T, SMError>>) -> Unit
    ): Result<Unit, SMError>

    /**
     * Reads [metric] every [dataAggregationSec] seconds until [stopObservingLiveValue] is called
     * with the returned id.
     */
    fun <T : HealthValue> startObservingLiveValue(
        metric: HealthLiveValuesMetric,
        startDate: Date?,
        dataAggregationSec: Int,
        groupingMode: HealthDataGroupingMode,
        callback: (LiveValueEvent<T>) -> Unit
    ): Result<UUID, SMError>

    fun stopObservingLiveValue(id: UUID)
}
