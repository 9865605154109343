/*
 * Holds one process-wide sync progress state that starts at IDLE and is published through an
 * observable bound to the given handler. Every write goes through setState, which runs the update
 * inside handler.syncCond.
 */
package com.galvemex.health.component.service.sync.state

import android.os.Handler
import androidx.annotation.VisibleForTesting
import com.galvemex.health.utils.observable.Observable
import com.galvemex.health.utils.observable.RegularObservable
import com.galvemex.health.utils.syncCond

class SharedSyncProgressStateManager
private constructor(
    private val handler: Handler
) : MutableSyncProgressStateManager
{
    companion object
    {
        private var instance: MutableSyncProgressStateManager? = null

        // The handler argument only matters on the first call. Later calls return the stored
        // instance whatever handler they pass.
        fun getInstance(handler: Handler): MutableSyncProgressStateManager =
            instance ?: synchronized(this) {
                instance ?: newInstance(handler).also { instance = it }
            }

        // Builds a separate manager that is never stored as the shared instance.
        @VisibleForTesting
        fun newInstance(handler: Handler): MutableSyncProgressStateManager =
            SharedSyncProgressStateManager(handler)
    }

    override val syncProgressState: Observable<SyncProgressState> =
        RegularObservable(SyncProgressState.IDLE, handler)

    override fun setState(state: SyncProgressState) =
        handler.syncCond {
            syncProgressState.setValue(state)
        }
}
