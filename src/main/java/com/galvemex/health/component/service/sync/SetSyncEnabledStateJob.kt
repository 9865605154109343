/*
 * Applies a sync state by setting the SYNCING flag and then running enableSync or disableSync.
 * Unlike setSyncEnabledStateSuspend, it writes the setting before that work and does not wait for
 * earlier changes.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.cache.DeviceDataManager
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.logger.logE
import java.util.concurrent.CancellationException

internal suspend fun DataSyncServiceInternalImpl.setSyncEnabledStateJob(newState: SyncEnabledState) {
    try {
        deviceDataManager.setOperationEnabled(newState == SyncEnabledState.ENABLED, DeviceDataManager.OperationType.SYNCING)
        if (newState == SyncEnabledState.ENABLED) {
            syncSettingsManager.enableSync()
            enableSync()
        } else {
            syncSettingsManager.disableSync()
            disableSync()
        }
    } catch (ce: CancellationException) {
        logE("DataSyncServiceInternal", "[SYNC] Set sync enabled state Job is canceled")
    }

    // Reached after normal completion or a caught cancellation, so the job reference is cleared
    // either way.
    changeSyncEnableStateJob = null
}
