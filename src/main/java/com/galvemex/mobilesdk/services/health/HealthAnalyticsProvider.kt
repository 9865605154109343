package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.SMError

/**
 * Hands the stored health data to the analytics logger.
 */
interface HealthAnalyticsProvider {
    fun logDataToAnalyticsLogger(fromTimestamp: Int, toTimestamp: Int, error: (SMError?) -> Unit)
}
