/*
 * Launches setSyncEnabledStateJob in the given scope and returns its Job, so the caller can join
 * or cancel it.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.component.service.sync.state.SyncEnabledState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun DataSyncServiceInternalImpl.launchSetSyncEnabledState(scope: CoroutineScope, newState: SyncEnabledState): Job = scope.launch {
    setSyncEnabledStateJob(newState)
}
