/*
 * Drops log items from ignored boot cycles, per log or per device, and turns an empty per-device
 * map into one empty log per given device.
 */
package com.galvemex.health.log.extension

import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue

fun <T : HealthValue<T>> HealthLog<T>.filterBootCycles(ignored: List<Long>): HealthLog<T> {
    // An empty ignored list keeps every item, and each check scans the whole list.
    val filtered = items.filterNot { item -> item.context.interval.bootCycleId in ignored }
    return HealthLog(filtered)
}

internal fun <T : HealthValue<T>> Map<DeviceInfo, HealthLog<T>>.orEmpty(devices: Set<DeviceInfo>): Map<DeviceInfo, HealthLog<T>> {
    // A non-empty map is returned as is, even if some given devices are missing from it.
    if (isEmpty()) {
        return devices.associateWith { HealthLog(emptyList()) }
    }
    return this
}

internal fun <T : HealthValue<T>> Map<DeviceInfo, HealthLog<T>>.filterBootCycles(ignored: List<Long>) =
    mapValues { (_, healthLog) -> healthLog.filterBootCycles(ignored) }

internal inline fun <T> Map<DeviceInfo, T>.orEmpty(devices: Set<DeviceInfo>, crossinline emptyCreator: () -> T): Map<DeviceInfo, T> =
    if (isEmpty()) devices.associateWith { emptyCreator() } else this
