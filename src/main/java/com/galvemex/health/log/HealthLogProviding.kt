package com.galvemex.health.log

import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue

/**
 * Provides methods to interact with health data
 */
interface HealthLogProviding {

    /**
     * Writes a health log to the health log repository
     *
     * @param healthLog the health log to be written
     * @param interval describes the complete sync range the health log sync was based on
     * @param type the metric of the [healthLog]
     * @param completion result error is null in case of success, otherwise it contains an error
     */
    public fun <T : HealthValue<T>> writeHealthLog(
        healthLog: HealthLog<T>,
        interval: DateInterval,
        type: MetricType,
        completion: (Result<Unit>) -> Unit
    )

    /**
     *  Returns a list of health logs from the health log repository which can be filtered by device and a type of health data
     *  @param request - a [HealthDataRequest] which defines a request for health data (mainly by type)
     */
    public fun <T : HealthValue<T>> getHealthLog(request: HealthDataRequest): Result<Map<DeviceInfo, HealthLog<T>>>

    /**
     *  Return the healthLogMetadata constructed from the cache states of the given metric during the applicableInterval
     *
     *  @param metricType which metric is requested
     *  @param applicableInterval interval for which the metadata is requested
     *  @param completion callback
     */
    public fun getHealthLogMetadata(
        metricType: MetricType,
        applicableInterval: DateInterval,
        completion: (HealthLogMetadata) -> Unit
    )

    /**
     * Deletes a set of health data.
     * This includes the health logs in the health storage and any stored caching information.
     * If [options] is equal to [DeleteHealthLogOptions.All] then all health data will be deleted.
     *
     * @param options the set of health data to be deleted
     * @param completion error is null in case of success, otherwise it contains an error
     */
    public fun deleteHealthLog(options: DeleteHealthLogOptions, completion: (HealthError?) -> Unit)

    /**
     * This overload is kept so existing callers still compile, with a warning. The replacement
     * routes them to deleteHealthLog(options, completion) with DeleteHealthLogOptions.All(true)
     * and imports that class. Passing All deletes every health log and any stored caching
     * information, so swapping in a narrower option changes behaviour. The completion keeps the
     * same (HealthError?) -> Unit shape, so callbacks carry over unchanged, and null still means
     * success.
     */
    @Deprecated(
        "This method is deprecated. Instead, use deleteHealthLog(options, completion)",
        ReplaceWith(
            "this.deleteHealthLog(DeleteHealthLogOptions.All(true), completion)",
            "com.galvemex.health.log.DeleteHealthLogOptions.All"
        )
    )
    /**
     * Deletes all health data.
     */
    public fun deleteHealthLog(completion: (HealthError?) -> Unit)
}
