package com.galvemex.health.model.breakdown

import com.galvemex.health.common.DateInterval
import com.galvemex.health.model.log.ReconstructedTime

/**
 * A health value split into consecutive buckets of [interval]. A bucket's accuracy is null when
 * no logged value fell into it.
 */
data class HealthValueBreakdown<T>(
    val items: List<Item<T>>,
    val interval: DateInterval,
) {
    data class Item<T>(
        val value: T,
        val interval: DateInterval,
        val accuracy: ReconstructedTime.Accuracy?,
    )
}
