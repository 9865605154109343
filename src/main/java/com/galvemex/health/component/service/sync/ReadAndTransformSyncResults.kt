/*
 * Reads fresh device results from the device manager and syncs each successfully read device
 * according to its flag in the given list. Enabled devices get a full data sync with the current
 * first-sync strategy. Disabled devices go through syncDataOfDisabledDevice and are flagged by its
 * success.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.common.Result
import com.galvemex.health.common.isSuccess
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLogs

internal suspend fun DataSyncServiceInternalImpl.readAndTransformSyncResults(
    syncEnableDeviceMap: List<Pair<String, Boolean>>,
    requestSize: Int,
): Map<DeviceInfo, Result<HealthLogs>> {
    val deviceResult = deviceManager.readAndUpdatePhoneEarData()

    return deviceResult.transformDevicesResults { device, _ ->
        val syncEnabled =
            syncEnableDeviceMap.firstOrNull { it.first == device.serialNumber }
                ?: return@transformDevicesResults Result.Failure(HealthError.InternalFailure("Unable to find sync enabled state for device"))

        if (syncEnabled.second) {
            deviceSynchronizer.syncDataOfEnabledDevice(device, synchronizedDataKeeper, requestSize, syncSettingsManager.firstSyncStrategy)
        } else if (syncEnabled.second) {
            Result.Failure(HealthError.InternalFailure("Internal error occurred while sync."))
        } else {
            deviceSynchronizer.syncDataOfDisabledDevice(device, synchronizedDataKeeper).also {
                dataStorage.setIsSyncEnabled(device.serialNumber, it.isSuccess())
            }
        }
    }
}
