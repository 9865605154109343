/*
 * A logging contract with one call for a plain message and one for an array of key-value pairs.
 */
package com.galvemex.remotecontrol.requiredinterface

interface AppLoggerAccess {
    fun logMessage(severity: MessageSeverity, source: String, message: String)
    fun logData(severity: MessageSeverity, source: String, data: Array<LogData>)
}
