package com.galvemex.mobilesdk.requiredinterface

/**
 * Interface to which analytics related logs can be sent to.
 */
interface AnalyticsLogger {
    /**
     * Enqueue an analytics payload to log
     */
    fun logPayload(payload: String)

    /**
     * This is used to send the event name and parameters
     */
    fun logEvent(eventName: String, params: Map<String, String>)
}
