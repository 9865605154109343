/*
 * Keeps the sync settings. The enabled state is persisted in DataStorage and mirrored by an
 * observable fed from the storage flow. The first-sync strategy is kept only in memory. enableSync
 * and disableSync share one mutex-guarded path that compares with the observed value and writes to
 * storage only on a change. The observable is never set directly here, so it only follows what the
 * storage flow emits.
 */
package com.galvemex.health.component.service.sync.state

import android.os.Handler
import androidx.annotation.VisibleForTesting
import com.galvemex.health.component.service.sync.FirstTimeSyncStrategy
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.utils.observable.FlowObservable
import com.galvemex.health.utils.observable.Observable
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SharedSyncSettingsManager(
    handler: Handler,
    private val dataStorage: DataStorage
) : SyncSettingsManager
{
    companion object
    {
        private var instance: SyncSettingsManager? = null

        @VisibleForTesting
        fun newInstance(
            handler: Handler,
            dataStorage: DataStorage
        ): SyncSettingsManager
        {
            return SharedSyncSettingsManager(handler, dataStorage)
        }

        // Only the first call's handler and storage are used. Later calls return the stored
        // instance.
        fun getInstance(
            handler: Handler,
            dataStorage: DataStorage
        ): SyncSettingsManager =
            instance ?: synchronized(this) {
                instance ?: newInstance(handler, dataStorage).also { instance = it }
            }
    }

    // Defaults to DROP_UNKNOWN_START_DATE and is never written to dataStorage, so a new instance
    // starts from the default again.
    override var firstSyncStrategy =
        FirstTimeSyncStrategy.DROP_UNKNOWN_START_DATE

    // The initial value is read synchronously from storage.
    override val syncEnabledState: Observable<SyncEnabledState> = FlowObservable(
        value = runBlocking { dataStorage.getSyncEnabledState() },
        handler = handler,
        observeFlow = dataStorage.getSyncEnabledStateFlow()
    )

    private val mutex = Mutex()

    // The mutex serialises concurrent enable and disable calls, so the comparison and the write
    // happen as one step. Asking for the state that is already observed writes nothing.
    private suspend fun updateSyncEnabledState(state: SyncEnabledState) =
        mutex.withLock {
            if (state != syncEnabledState.value) {
                dataStorage.setSyncEnabledState(state)
            }
        }

    override suspend fun disableSync() =
        updateSyncEnabledState(SyncEnabledState.DISABLED)

    override suspend fun enableSync() =
        updateSyncEnabledState(SyncEnabledState.ENABLED)
}
