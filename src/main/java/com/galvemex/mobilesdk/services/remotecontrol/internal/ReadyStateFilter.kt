package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RemoteControlModelState

/**
 * Filter that returns true when provided with RemoteControl ready values:
 * [RemoteControlModelState.READY], [RemoteControlModelState.READY_AND_IN_SYNC_WITH_HD], otherwise false
 */
internal object ReadyStateFilter : (RemoteControlModelState?) -> Boolean {
    /**
     * A null state is not in the list, so it yields false; the list is rebuilt on every call.
     */
    override fun invoke(state: RemoteControlModelState?): Boolean =
        listOf(RemoteControlModelState.READY, RemoteControlModelState.READY_AND_IN_SYNC_WITH_HD)
            .contains(state)
}
