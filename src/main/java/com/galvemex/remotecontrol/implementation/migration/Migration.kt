package com.galvemex.remotecontrol.implementation.migration

import android.content.Context
import android.util.Log
import com.galvemex.remotecontrol.BinauralOptionalDeviceSerial
import com.galvemex.remotecontrol.DataStore
import com.galvemex.remotecontrol.interfacemodel.versioning.SemanticVersion

/**
 * One step that moves the stored data of a pair of devices to the layout of [version]; [migrate]
 * returns whether it succeeded.
 */
internal abstract class Migration(val version: SemanticVersion) {
    abstract fun migrate(input: Pair<Context, BinauralOptionalDeviceSerial>): Boolean

    companion object {
        private const val TAG = "Migration"

        /** Logs the keys the store holds. */
        fun debugPrintForDataStore(dataStore: DataStore) {
            Log.d(TAG, "$dataStore: ${dataStore.getAllKeys()}")
        }
    }
}
