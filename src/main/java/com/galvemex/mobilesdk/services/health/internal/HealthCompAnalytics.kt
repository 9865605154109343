/*
 * Declares logging data between two timestamps to analytics, reporting a nullable error through a
 * callback.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.component.service.sync.HealthError

internal interface HealthCompAnalytics {
    fun logDataToAnalyticsLogger(fromTimestamp: Int, toTimestamp: Int,
                                          errorCallback: (HealthError?) -> Unit)
}
