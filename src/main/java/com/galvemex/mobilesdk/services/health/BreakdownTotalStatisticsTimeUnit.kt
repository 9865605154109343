/*
 * Read by getBreakdownTotal, which maps each case one-to-one onto the component's time unit; only
 * Week carries data, the weekday its buckets start on.
 */
package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.services.common.DayOfWeek

/**
 * Bucket size of a total breakdown.
 */
sealed class BreakdownTotalStatisticsTimeUnit {
    object Hour : BreakdownTotalStatisticsTimeUnit()
    object Day : BreakdownTotalStatisticsTimeUnit()
    data class Week(val firstDayOfWeek: DayOfWeek) : BreakdownTotalStatisticsTimeUnit()
    object Month : BreakdownTotalStatisticsTimeUnit()
}
