package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RemoteControlModelState

/**
 * Filter that returns true when provided with RemoteControl ready or synced values:
 * [RemoteControlModelState.READY], [RemoteControlModelState.READY_AND_IN_SYNC_WITH_HD], otherwise false
 */
internal object ReadyOrSyncedStateFilter : (RemoteControlModelState?) -> Boolean {
    /**
     * Only the two listed states give true; null and every other state give false.
     */
    override fun invoke(state: RemoteControlModelState?): Boolean =
        listOf(RemoteControlModelState.READY, RemoteControlModelState.READY_AND_IN_SYNC_WITH_HD)
            .contains(state)
}
