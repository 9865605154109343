/*
 * Sync settings contract: an observable enabled state with a boolean shortcut, the first-sync
 * strategy, and suspending calls to switch sync on or off.
 */
package com.galvemex.health.component.service.sync.state

import com.galvemex.health.component.service.sync.FirstTimeSyncStrategy
import com.galvemex.health.utils.observable.Observable

interface SyncSettingsManager
{
    // Read from the observable's current value, so DISABLED gives false.
    val isSyncEnabled: Boolean
        get() = syncEnabledState.value == SyncEnabledState.ENABLED

    var firstSyncStrategy: FirstTimeSyncStrategy

    val syncEnabledState: Observable<SyncEnabledState>

    suspend fun disableSync()

    suspend fun enableSync()
}
