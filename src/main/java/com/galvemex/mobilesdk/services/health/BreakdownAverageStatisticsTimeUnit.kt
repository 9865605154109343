/*
 * Chosen by getBreakdownAverage callers; the statistics provider maps Week to a component week
 * starting on firstDayOfWeek and maps Month to a component month.
 */
package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.services.common.DayOfWeek

/**
 * Bucket size of an average breakdown.
 */
sealed class BreakdownAverageStatisticsTimeUnit {
    data class Week(val firstDayOfWeek: DayOfWeek) : BreakdownAverageStatisticsTimeUnit()
    object Month : BreakdownAverageStatisticsTimeUnit()
}
