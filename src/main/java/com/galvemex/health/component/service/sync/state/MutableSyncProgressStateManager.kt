/*
 * Adds a setter for the sync progress state to the read-only progress manager interface.
 */
package com.galvemex.health.component.service.sync.state

interface MutableSyncProgressStateManager : SyncProgressStateManager
{
    fun setState(state: SyncProgressState)
}
