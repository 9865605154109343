package com.galvemex.mobilesdk.requiredinterface

/**
 * Implementers must supply only logMessage and logData. The five level helpers forward to
 * logMessage with the matching severity.
 */
interface Logger {
    fun verbose(source: String, message: String) {
        logMessage(MessageSeverity.VERBOSE, source, message)
    }

    fun debug(source: String, message: String) {
        logMessage(MessageSeverity.DEBUG, source, message)
    }

    fun info(source: String, message: String) {
        logMessage(MessageSeverity.INFO, source, message)
    }

    fun warning(source: String, message: String) {
        logMessage(MessageSeverity.WARNING, source, message)
    }

    fun error(source: String, message: String) {
        logMessage(MessageSeverity.ERROR, source, message)
    }

    /**
     * A string-based message log function with source and severity info.
     */
    fun logMessage(severity: MessageSeverity, source: String, message: String)

    /**
     * A key-value log function with source and severity info.
     */
    fun logData(severity: MessageSeverity, source: String, data: Array<LogData>)
}
