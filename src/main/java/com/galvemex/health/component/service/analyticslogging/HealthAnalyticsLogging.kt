/*
 * Declares one callback-based operation that logs data for an identifier over a day count.
 */
package com.galvemex.health.component.service.analyticslogging

import com.galvemex.health.component.service.sync.HealthError

interface HealthAnalyticsLogging {

    fun logDataToAnalyticsLogger(analyticsLoggerIdentifier: Int, numberOfDays: Int = 25, callback: (HealthError?) -> Unit)
}
