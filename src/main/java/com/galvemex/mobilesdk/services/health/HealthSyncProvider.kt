package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import java.util.Date

/**
 * Syncs the health logs of the devices and reports the sync state.
 */
interface HealthSyncProvider {
    val lastSyncDates: Observable<Map<PairedDevice, Date>>
    val devicesSupportedMetrics: Observable<Map<PairedDevice, Set<HealthRecordsMetric>>>
    val devicesSupportedMetricsInLatestVersion: Observable<Map<PairedDevice, Set<HealthRecordsMetric>>>
    val syncEnabledState: Observable<HealthSyncEnabledState>
    val syncState: Observable<HealthSyncState>

    fun enableSync()

    fun disableSync()

    /**
     * Reads the health logs of the devices, [numberOfRecordsPerRequest] (1..50) records per request.
     */
    fun syncHealthData(
        numberOfRecordsPerRequest: Int,
        result: (Map<PairedDevice, AsyncResult<HealthSyncData, SMError>>) -> Unit
    )
}
