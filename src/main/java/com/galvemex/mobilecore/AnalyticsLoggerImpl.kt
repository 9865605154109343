package com.galvemex.mobilecore

import android.os.Bundle

/** Collects the mobile core's analytics events and hands them to the one registered [Logger]. */
internal class AnalyticsLoggerImpl {
    interface Logger {
        fun logEvent(event: String, params: Bundle)
    }

    @Volatile
    private var logger: Logger? = null

    /** Sets the receiver of events; null drops events from then on. */
    fun setLogger(logger: Logger?) {
        this.logger = logger
    }

    fun logEvent(event: String, params: Map<String, String>) {
        val receiver = logger ?: return
        val bundle = Bundle()
        params.forEach { (key, value) -> bundle.putString(key, value) }
        receiver.logEvent(event, bundle)
    }
}
