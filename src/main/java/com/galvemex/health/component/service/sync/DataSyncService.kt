package com.galvemex.health.component.service.sync

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.analyticslogging.HealthAnalyticsLogging
import com.galvemex.health.component.service.sync.state.LastSyncDatesProvider
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.component.service.sync.state.SyncProgressStateManager
import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.utils.observable.Observable

/**
 * Public sync entry point; it also exposes progress state, last sync dates and analytics logging
 * through the inherited interfaces.
 */
interface DataSyncService :
    SyncProgressStateManager,
    LastSyncDatesProvider,
    HealthAnalyticsLogging {

    /**
     * Report syncing enabled state depending on its different underlying features.
     */
    val syncEnabledState: Observable<SyncEnabledState>

    /**
     * Set which features of the health component should be enabled.
     *
     * See [syncEnabledState].
     */
    fun setSyncEnabledState(syncEnabledState: SyncEnabledState)

    /**
     * Start synchronization for all currently connected devices.
     *
     * @param limit Allow at most 'limit' data retrieval requests towards each device. One
     *   synchronization run is usually comprised of multiple data retrieval requests.
     */
    fun sync(limit: Int = 25, onResult: (Map<DeviceInfo, Result<HealthLogs>>) -> Unit)

    /**
     * Most recent metrics available per device, keyed by device info.
     */
    val devicesLatestAvailableMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>>

    /**
     * Set of metrics each device supports, keyed by device info.
     */
    val devicesSupportedMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>>

    /**
     * Strategy for first time sync, either all historical data, or only start from now
     */
    var firstSyncStrategy: FirstTimeSyncStrategy
}
