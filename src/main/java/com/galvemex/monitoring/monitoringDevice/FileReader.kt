/*
 * Reads shared client data for a key, delivering raw bytes, or an error message and code.
 */
package com.galvemex.monitoring.monitoringDevice

interface FileReader {
    fun readSharedClientData(
        key: String,
        onError: (errorMessage: String, code: String) -> Unit,
        onSuccess: (responseData: ByteArray) -> Unit
    )
}
