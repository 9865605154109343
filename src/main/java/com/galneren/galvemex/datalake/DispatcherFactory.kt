/*
 * Builds a CoreDispatcher from the caller's flags and config, and adds a DriverFactory that it
 * creates for each call.
 */
package com.galneren.galvemex.datalake

import android.content.Context
import com.galneren.galvemex.datalake.internal.db.DriverFactory

class DispatcherFactory(private val context: Context) {

    fun createDispatcher(
        isLoggingEnabled: Boolean,
        config: DataLakeConfig,
        eventsEnabled: Boolean,
        validateSchema: Boolean
    ): CoreDispatcher =
        CoreDispatcher(
            isLoggingEnabled,
            config,
            eventsEnabled,
            validateSchema,
            DriverFactory(context.applicationContext)
        )
}
