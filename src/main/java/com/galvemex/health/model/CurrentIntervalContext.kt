package com.galvemex.health.model

/**
 * Marks a stored interval as the still running (current) interval of a device.
 */
data class CurrentIntervalContext(
    val deviceSerial: String,
    val intervalId: Long,
    val loggingType: LoggingType,
) {
    enum class LoggingType {
        INTERVAL,
    }
}
