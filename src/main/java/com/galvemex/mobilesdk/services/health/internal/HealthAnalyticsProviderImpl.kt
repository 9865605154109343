/*
 * Implements HealthAnalyticsProvider by delegating to a HealthCompAnalytics, converting each
 * reported HealthError into an SMError before the caller's callback runs.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.health.HealthAnalyticsProvider

internal class HealthAnalyticsProviderImpl(private val analytics: HealthCompAnalytics) :
    HealthAnalyticsProvider {
    /**
     * The safe call keeps a null error null, so success reaches the callback as null.
     */
    override fun logDataToAnalyticsLogger(fromTimestamp: Int, toTimestamp: Int,
                                          error: (SMError?) -> Unit) =
        analytics.logDataToAnalyticsLogger(fromTimestamp, toTimestamp) { healthError -> error(healthError?.toSMError()) }
}
