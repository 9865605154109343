/*
 * Initializes the shared Factory on construction, then forwards events to Factory.repository on
 * GlobalScope coroutines and reports any failure to an optional listener as a GalvemexException.
 * logEvent returns at once and runs logEventInternal on primaryDispatcher; clearCache works the
 * same way against Factory.cache. The enabled flag sits in the companion, so instance and
 * companion accessors read and write one value shared by all instances.
 */
package com.galneren.galvemex.datalake

import com.galneren.galvemex.datalake.error.GalvemexException
import com.galneren.galvemex.datalake.error.GalvemexExceptionMapper
import com.galneren.galvemex.datalake.internal.Factory
import com.galneren.galvemex.datalake.internal.InternalEvent
import com.galneren.galvemex.datalake.internal.DeviceDefaults.createDeviceHeaders
import com.galneren.galvemex.datalake.internal.primaryDispatcher
import com.galneren.galvemex.datalake.internal.db.DriverFactory
import com.galneren.galvemex.datalake.internal.eventreport.Context
import com.galneren.galvemex.datalake.internal.eventreport.EndUser
import com.galneren.galvemex.datalake.internal.eventreport.Event
import com.galneren.galvemex.datalake.internal.eventreport.EventReport
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CoreDispatcher(
    isLoggingEnabled: Boolean,
    config: DataLakeConfig,
    eventsEnabled: Boolean,
    validateSchema: Boolean,
    driverFactory: DriverFactory
) {
    /**
     * Declared before the properties below, so it runs before endUser reads Factory.time.
     */
    init {
        Factory.initialize(config, isLoggingEnabled, eventsEnabled, validateSchema, driverFactory)
    }

    companion object {
        private var enabled = true
        fun isEnabled(): Boolean = enabled
        fun setEnabled(value: Boolean) {
            enabled = value
        }
    }

    /**
     * Null means caught failures are dropped.
     */
    var errorListener: ((GalvemexException) -> Unit)? = null

    private val reporter = createDeviceHeaders()
    internal val endUser = EndUser(timezone = Factory.time.formatZoneOffset())

    fun clearCache() {
        // The launched Job is discarded, so callers cannot await or cancel the clear.
        GlobalScope.launch(primaryDispatcher) {
            try {
                Factory.cache.clearDatabase()
            } catch (e: Throwable) {
                // Failures are ignored.
            }
        }
    }

    fun isEnabled() = enabled
    fun setEnabled(value: Boolean) {
        enabled = value
    }

    internal fun logEvent(event: Event, context: Context) {
        GlobalScope.launch(primaryDispatcher) {
            logEventInternal(event, context)
        }
    }

    /**
     * Suspends until the repository call completes, attaching the reporter's headers and passing
     * the event's category and action alongside.
     */
    internal suspend fun logEventInternal(event: Event, context: Context) {
        try {
            Factory.repository.logInternalEvent(
                InternalEvent(
                    EventReport(context, event, reporter.headers),
                    event.category,
                    event.action
                )
            )
        } catch (t: Throwable) {
            // Other throwables are mapped so the listener always receives a GalvemexException;
            // nothing is rethrown.
            if (t is GalvemexException) {
                errorListener?.invoke(t)
            } else {
                errorListener?.invoke(GalvemexExceptionMapper.fromThrowable(t))
            }
        }
    }
}
