/*
 * Merges the health logs of synced phone ear devices into one log under a single chosen device,
 * and can crop out periods when sync was disabled. getCombinedCroppedHealthLog calls
 * getCombinedNotCroppedHealthLog, which fetches logs for the synced phone ears and hands them to
 * combineHealthLog. combineHealthLog picks the key through defineCombinedDeviceValue and sorts all
 * items by their reconstructed end time.
 */
package com.galvemex.health.component.service

import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.isCropable
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.crop
import com.galvemex.health.utils.createSyncDisabledIntervals
import androidx.annotation.VisibleForTesting

internal class Combiner internal constructor(
    private val deviceManager: DeviceManager,
    private val dataCoordinator: DataCoordinator,
) {

    /**
     * Combines the health logs of all devices into a single log, sorted by reconstructed end time
     * and keyed by the combined device.
     */
    fun <T : HealthValue<T>> combineHealthLog(healthLog: Map<DeviceInfo, HealthLog<T>>): Map<DeviceInfo, HealthLog<T>> {
        // If no device can be chosen, the result is empty even when items exist.
        val combinedPhoneEar = defineCombinedDeviceValue(healthLog) ?: return emptyMap()
        val items = healthLog.values.flatMap { it.items }.sortedBy { it.context.reconstructedTime.end }
        return mapOf(combinedPhoneEar to HealthLog(items))
    }

    fun defineCombinedDeviceValue(healthLog: Map<DeviceInfo, HealthLog<*>>): DeviceInfo? {
        val connectedPhoneEar = deviceManager.connectedPhoneEar
        // The key is chosen in this order: the connected phone ear, then the phone ear whose
        // latest item ends last, then the connected device.
        return connectedPhoneEar
            ?: getLogLatestPhoneEar(healthLog)
            ?: deviceManager.connectedDevice
    }

    suspend fun <T : HealthValue<T>> getCombinedCroppedHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>> {
        val combined = getCombinedNotCroppedHealthLog<T>(request)
        // Types that cannot be cropped skip the sync-state lookup entirely.
        if (!request.type.isCropable) {
            return combined
        }
        val requestInterval = request.interval.interval
        // Sync states within the request interval become disabled intervals that run up to the
        // request end, and those intervals are cut out of each log.
        val syncDisabledIntervals = dataCoordinator.getSyncEnabledStatesWithin(interval = requestInterval).createSyncDisabledIntervals(endDate = request.end.toInstant())
        return combined.mapValues { (_, log) -> log.crop(intervals = syncDisabledIntervals) }
    }

    suspend fun <T : HealthValue<T>> getCombinedNotCroppedHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>> {
        val healthLog = dataCoordinator
            .getPhoneEarDevices() // Get synced phone ears
            .map { it.serialNumber } // Map synced phone ears to serial numbers
            .toSet().let { serials ->
                val phoneEarRequest = request.toBuilder().devices(serials).build() // Create request for phone ears only
                dataCoordinator.getHealthLog<T>(request = phoneEarRequest) // Get logs for the phone ears
            }
            .filterKeys { it.isPhoneEar } // Keep phone ear devices only

        return combineHealthLog(healthLog)
    }

    @VisibleForTesting
    fun getLogLatestPhoneEar(healthLog: Map<DeviceInfo, HealthLog<*>>): DeviceInfo? = healthLog
        .filter { it.key.isPhoneEar }
        .mapValues { (_, log) -> log.items.maxByOrNull { it.context.reconstructedTime.end } }
        .mapNotNull { (key, logItem) -> logItem?.let { Pair(first = key, second = it.context.reconstructedTime.end) } }
        .maxByOrNull { it.second }?.first
}
