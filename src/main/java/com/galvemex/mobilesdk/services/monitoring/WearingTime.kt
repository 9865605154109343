package com.galvemex.mobilesdk.services.monitoring

import java.util.Date

/**
 * The wearing time as reported by the device.
 *
 * @param secondsSinceLastReset Number of seconds wearing the device since the last reset
 * @param lastResetDate The date of the last reset of the wearing time
 */
data class WearingTime(
    val secondsSinceLastReset: Int,
    val lastResetDate: Date
)
