/*
 * Saves a log by grouping its items by context and passing each value with its group's context to
 * saveLogItem. The caller's interval cache is shared across all items.
 */
package com.galvemex.health.storage

import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.utils.SimpleCache

internal suspend fun DataStorageImpl.saveHealthLogItems(
    log: HealthLog<*>,
    intervalsCache: SimpleCache<DeviceLogItemContext.Interval, Long?>
) {
    log.items
        .groupBy {
            it.context
        }.mapValues {
            // Each value is cast to HealthValue<*>. A value of another type makes the cast throw
            // ClassCastException.
            it.value.map { item -> item.value as HealthValue<*> }
        }.forEach { entry ->
            entry.value.forEach {
                saveLogItem(it, entry.key, intervalsCache)
            }
        }
}
