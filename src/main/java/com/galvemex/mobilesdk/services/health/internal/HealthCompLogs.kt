package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.log.DeleteHealthLogOptions
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.HealthLogMetadata
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue

/**
 * Reading returns its Result synchronously. Deleting, reading metadata and writing report through
 * callbacks instead. readLogs and writeLogs are generic in T, so the caller must pick the
 * HealthValue type that matches the requested metric. The map returned by readLogs holds one
 * HealthLog per device.
 */
internal interface HealthCompLogs {
    /**
     * Deletes health logs using indicated mode.
     *
     * @param deleteMode Chosen mode.
     * @param result Callback with the generic success/error.
     */
    fun deleteHealthLogs(deleteMode: DeleteHealthLogOptions, result: (HealthError?) -> Unit)

    /**
     * Reads metadata of health logs.
     *
     * @param metric Metric.
     * @param interval The interval within which the logs exist.
     * @param result Callback receiving the metadata.
     */
    fun getHealthLogMetadata(
        metric: MetricType,
        interval: DateInterval,
        result: (HealthLogMetadata) -> Unit
    )

    /**
     * Reads requested type of health log.
     *
     * @param request Request to read with.
     *
     * @return HealthLog per device.
     */
    fun <T : HealthValue<T>> readLogs(request: HealthDataRequest): Result<Map<DeviceInfo, HealthLog<T>>>

    /**
     * Writes provided health logs of requested type.
     *
     * @param logs HealthLogs.
     * @param timeInterval Time interval, within which the logs are applied.
     * @param metric Metric of the provided logs.
     * @param result Callback with the generic success/error.
     */
    fun <T : HealthValue<T>> writeLogs(logs: HealthLog<T>, timeInterval: DateInterval, metric: MetricType, result: (Result<Unit>) -> Unit)
}
