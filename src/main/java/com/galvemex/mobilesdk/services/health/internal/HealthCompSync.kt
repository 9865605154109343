/*
 * Narrows the health component's sync service to what the SDK needs: observable sync dates,
 * progress, enabled state and supported log features per component device, plus the sync toggles
 * and a sync call. Keys and values stay component types, and HealthMappers turns features into
 * HealthRecordsMetric and errors into SMError.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.component.service.sync.state.SyncProgressState
import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.utils.observable.Observable
import java.util.Date

/**
 * The health component's sync service as the SDK uses it.
 */
internal interface HealthCompSync {
    val lastSyncDates: Observable<Map<DeviceInfo, Date>>
    val syncState: Observable<SyncProgressState>
    val syncEnabledState: Observable<SyncEnabledState>
    val devicesSupportedSyncMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>>
    val devicesSupportedSyncMetricsInLatestVersion: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>>

    fun enableSync()

    fun disableSync()

    /**
     * Syncs data from connected devices to the Health Component.
     */
    fun syncHealthData(timeoutSeconds: Int, result: (Map<DeviceInfo, Result<HealthLogs>>) -> Unit)
}
