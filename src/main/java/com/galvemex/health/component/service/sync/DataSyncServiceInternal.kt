package com.galvemex.health.component.service.sync

import com.galvemex.health.component.DeviceConnectionObserver

/**
 * Exposes an interface to the service layer for triggering synchronizations.
 */
internal interface DataSyncServiceInternal : DataSyncService,
                                             DeviceConnectionObserver,
                                             SyncController {
    /**
     * Clear all resources and dispose already running synchronizations.
     */
    fun dispose()

    /**
     * Sets our latest known seq numbers per device and marks them as current.
     */
    suspend fun syncSeqNumbersAndSetAsCurrent()
}
