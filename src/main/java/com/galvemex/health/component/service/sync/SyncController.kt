package com.galvemex.health.component.service.sync

/**
 * Control of a running sync for operations that reset the stored data.
 */
internal interface SyncController {
    suspend fun cancelPendingSync()
    suspend fun dropSyncStateToDefault()
}
