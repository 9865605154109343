package com.galvemex.mobilesdk.common.internal

import com.galvemex.mobilecore.Device
import com.galvemex.mobilesdk.common.ConnectionFailureReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference

/** True for the transmitting side of a CROS system. */
val PairedDevice.isCrosTxDevice: Boolean
    get() = crosIdentification.value == CrosIdentification.CROS_TX

/** True for the receiving side of a CROS system. */
val PairedDevice.isCrosRxDevice: Boolean
    get() = crosIdentification.value == CrosIdentification.CROS_RX

/** True for either side of a CROS system. */
val PairedDevice.isCrosDevice: Boolean
    get() = crosIdentification.value != CrosIdentification.NO_CROS

/** Serial numbers of the devices, comma separated, for log and error texts. */
fun Collection<PairedDevice>.joinBySerialNumber(): String = joinToString { it.serialNumber }

/** Left device first, right device second; a side without a device is null. */
fun Collection<PairedDevice>.toLeftAndRightPair(): Pair<PairedDevice?, PairedDevice?> =
    Pair(firstOrNull { it.side == Side.LEFT }, firstOrNull { it.side == Side.RIGHT })

/** Bluetooth name and serial number, for log texts. */
fun getLogString(device: PairedDevice): String = "${device.bluetoothName} (${device.serialNumber})"

/** Bluetooth name and serial number, for log texts. */
fun getLogString(device: Device): String = "${device.bluetoothName} (${device.descriptor.serialNumber})"

/** True when a live service of this map already uses every one of [devices]. */
fun <T> Map<Set<PairedDevice>, WeakReference<T>>.isUsingSubsetOfDevices(devices: Set<PairedDevice>): Boolean =
    any { (used, service) -> service.get() != null && devices.isNotEmpty() && used != devices && used.containsAll(devices) }

/** True when a live service of this map uses any of [devices]. */
fun <T> Map<Set<PairedDevice>, WeakReference<T>>.isUsingAnyOfDevices(devices: Set<PairedDevice>): Boolean =
    any { (used, service) -> service.get() != null && used.any { it in devices } }

/** The entries whose value is not null. */
@Suppress("UNCHECKED_CAST")
fun <K, V> Map<K, V?>.filterNotNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>

/** True when [device] reports [feature] among its available features. */
fun deviceSupportsFeature(devicesFeatures: Map<PairedDevice, List<MOFeature>>, device: PairedDevice, feature: MOFeature): Boolean =
    devicesFeatures[device]?.contains(feature) == true

/** True when at least one device reports [feature]. */
fun Map<PairedDevice, List<MOFeature>>.anyDeviceSupportsFeature(feature: MOFeature): Boolean =
    values.any { it.contains(feature) }

/**
 * Features a CROS transmitter has no use for: requests for them fail while a CROS device is in the
 * set.
 */
val MOFeature.isBlockedForCros: Boolean
    get() = when (this) {
        MOFeature.ROGER_LICENSE_INFO,
        MOFeature.IMPLANT_CONFIGURATION,
        MOFeature.IMPLANT_LOCK_INFO -> true
        else -> false
    }

/** True for a connection failure caused by incompatible firmware versions of the devices. */
val SMError.isIncompatibleFirmwareVersions: Boolean
    get() = this is SMError.ConnectionFailure && reason is ConnectionFailureReason.IncompatibleFirmwareVersions

/** Serial numbers of the devices, in iteration order. */
fun Collection<PairedDevice>.serialNumbers(): ArrayList<String> = mapTo(ArrayList()) { it.serialNumber }

/**
 * Adds [handler] for every later change and calls it once right away with [initialProperties], so
 * the caller starts from the current state.
 */
fun <P> com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent<P>.addRecurringHandlerAndCallItOnce(
    initialProperties: List<P>,
    handler: (Set<P>) -> Unit,
): com.galvemex.remotecontrol.interfacemodel.common.EventHandlerToken {
    val token = addRecurringHandler(handler)
    handler(initialProperties.toSet())
    return token
}
