/*
 * Stores event JSON rows, deletes them by trigger time, or clears them all in the local database;
 * each suspend call runs its query on the IO dispatcher through runOnBackground.
 */
package com.galneren.galvemex.datalake.internal.db

import com.galneren.galvemex.datalake.internal.DeviceDefaults
import kotlinx.coroutines.withContext

internal class Cache(driverFactory: DriverFactory) {

    private val database: DatalakeDatabase =
        DatalakeDatabase.newInstance(driverFactory.createDriver())
    private val queries = database.queries

    suspend fun clearDatabase() {
        runOnBackground {
            // The delete-all runs inside a transaction, so it is applied as one unit.
            queries.transaction {
                queries.deleteAll()
            }
        }
    }

    suspend fun deleteEvent(triggeredOn: String) {
        runOnBackground {
            queries.deleteEvent(triggeredOn)
        }
    }

    /**
     * The caller suspends until the block has run on the IO dispatcher and returned its value.
     */
    suspend inline fun <T> runOnBackground(crossinline block: () -> T): T =
        withContext(DeviceDefaults.ioDispatcher) {
            block()
        }

    suspend fun saveEvent(eventAsJsonString: String, triggeredOn: String) {
        runOnBackground {
            queries.insertEvent(eventAsJsonString, triggeredOn)
        }
    }
}
