package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.services.common.DateInterval

/**
 * A statistic split into time buckets over [fetchInterval].
 */
data class HealthStatisticsBreakdown<T : HealthValue>(
    val items: List<Item<T>>,
    val fetchInterval: DateInterval
) {
    data class Item<T : HealthValue>(
        val healthValue: T,
        val interval: DateInterval
    )
}
