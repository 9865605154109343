/*
 * Reads a batch of object requests from the target named by platformUUID at a given access
 * priority; the results arrive together as one ArrayList of object messages, and a failure arrives
 * as an error message and code.
 */
package com.galvemex.monitoring.monitoringDevice

import com.galvemex.monitoring.MOObjectAccessPriority
import com.galvemex.monitoring.MOObjectMessage
import com.galvemex.monitoring.MOReadObjectRequest

import java.util.ArrayList

interface ObjectReader {
    fun readObject(
        platformUUID: String,
        objectIdentifiers: List<MOReadObjectRequest>,
        priority: MOObjectAccessPriority,
        onError: (errorMessage: String, code: String) -> Unit,
        onFinished: (objectMessages: ArrayList<MOObjectMessage>) -> Unit
    )
}
