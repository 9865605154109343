/*
 * Writes analytics events and payloads to the Android verbose log under the shared TAG, printing
 * event parameters through the map's string form.
 */
package com.galvemex.mobilesdk.requiredinterface.internal

import android.util.Log

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger

internal class DefaultAnalyticsLogger: AnalyticsLogger {
    override fun logEvent(event: String, params: Map<String, String>) {
        Log.v(TAG, "Event: $event: $params")
    }

    override fun logPayload(payload: String) {
        Log.v(TAG, "Payload: $payload")
    }
}
