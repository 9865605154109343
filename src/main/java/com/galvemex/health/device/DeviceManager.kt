package com.galvemex.health.device

import androidx.annotation.VisibleForTesting
import com.galvemex.health.component.DeviceConnectionState
import com.galvemex.health.component.DeviceConnectionStateProvider
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceInternal
import com.galvemex.mobilecore.Device

private const val TAG = "DeviceManager"

/**
 * Orders connected devices first, then phone-ear devices, then by serial number.
 */
@VisibleForTesting
internal val deviceInternalComparator: Comparator<DeviceInternal> =
    compareBy<DeviceInternal> { !it.isConnected }
        .thenBy { !it.isPhoneEar }
        .thenBy { it.serialNumber }

/**
 * A null provider counts as DISCONNECTED, so callers never receive null.
 */
private fun DeviceConnectionStateProvider?.getConnectionState(device: Device): DeviceConnectionState {
    return this?.getConnectionState(device)
        ?: DeviceConnectionState.DISCONNECTED
}

/**
 * Filters on all devices supporting any health log feature.
 */
fun DeviceManager.getHealthSupportedDeviceSet(featuresHandler: SupportedFeaturesHandler): Set<DeviceInfo> =
    devicesInfo.filter {
        // A device is kept if it supports at least one health log feature; toSet drops equal
        // entries.
        featuresHandler.isAnyHealthLogFeatureSupported(it.serialNumber)
    }.toSet()

/**
 * Keyed by serial number, so this replaces any entry with the same serial and returns the replaced
 * value, or null if the serial was new.
 */
@VisibleForTesting
fun MutableMap<String, DeviceInternal>.updateItem(device: DeviceInternal): DeviceInternal? =
    put(device.serialNumber, device)
