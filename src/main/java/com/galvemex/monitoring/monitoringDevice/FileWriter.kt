/*
 * Writes a byte array under a key as shared client data, reporting a success flag, or an error
 * message and code.
 */
package com.galvemex.monitoring.monitoringDevice

interface FileWriter {
    fun writeSharedClientData(
        key: String,
        data: ByteArray,
        onError: (errorMessage: String, code: String) -> Unit,
        onFinished: (success: Boolean) -> Unit
    )
}
