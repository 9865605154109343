/*
 * Callback-based connection control keyed by a platform UUID string; connecting reports the
 * connected UUID, disconnecting reports only errors, as message and code.
 */
package com.galvemex.monitoring.monitoringDevice

interface ConnectionManager {
    fun connectDevice(
        platformUUID: String,
        onSuccess: (connectedPlatformUUID: String) -> Unit,
        onError: (errorMessage: String, code: String) -> Unit
    )

    fun disconnectDevice(
        platformUUID: String,
        onError: (errorMessage: String, code: String) -> Unit
    )
}
