/*
 * Writes a list of object messages to the target named by platformUUID, reporting a success flag,
 * or an error message and code.
 */
package com.galvemex.monitoring.monitoringDevice

import com.galvemex.monitoring.MOObjectMessage

interface ObjectWriter {
    fun writeObject(
        platformUUID: String,
        objectMessages: List<MOObjectMessage>,
        onError: (errorMessage: String, code: String) -> Unit,
        onFinished: (success: Boolean) -> Unit
    )
}
