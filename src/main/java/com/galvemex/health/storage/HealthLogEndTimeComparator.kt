/*
 * Orders health log items by the end of their reconstructed time, earliest first.
 */
package com.galvemex.health.storage

import com.galvemex.health.model.log.HealthLog

internal class HealthLogEndTimeComparator : Comparator<HealthLog.Item<*>> {
    override fun compare(first: HealthLog.Item<*>, second: HealthLog.Item<*>): Int =
        compareValues(
            first.context.reconstructedTime.end,
            second.context.reconstructedTime.end
        )
}
