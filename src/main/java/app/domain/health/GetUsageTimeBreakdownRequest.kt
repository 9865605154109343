/*
 * Holds start and end bounds plus a HealthTimePeriod for a usage breakdown query.
 */
package app.domain.health

import mpj.domain.msdk.services.health.HealthTimePeriod

data class GetUsageTimeBreakdownRequest(
    val startDate: Long,
    val endDate: Long,
    val period: HealthTimePeriod,
)
