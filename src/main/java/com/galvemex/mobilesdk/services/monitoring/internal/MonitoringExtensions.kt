/*
 * Converts the core library's device and priority types into the monitoring library's types and
 * back: a Device's descriptor is flattened into an MODevice, and an MOObjectAccessPriority is
 * mapped onto ObjectAccessPriority; the two appendBluetoothName variants add the same Bluetooth
 * name from either receiver side.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectAccessPriority
import com.galvemex.monitoring.MODevice
import com.galvemex.monitoring.MOObjectAccessPriority

internal fun Device.serialNumber(): String = descriptor.serialNumber

/**
 * The productId must contain at least two ";"-separated parts, e.g. "A;B;" splits to ["A","B"]
 * after trailing empties are dropped, else the [1] access throws; a null baseProductId yields ""
 * but a present one without a second part also throws, and fittingSide is passed as its ordinal.
 */
internal fun Device.toMODevice() = MODevice(
    this.descriptor.mainBrand.value,
    this.descriptor.productId.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0],
    this.descriptor.productId.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1],
    this.descriptor.baseProductId?.split(";".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(1)
        ?: "",
    this.descriptor.serialNumber,
    this.descriptor.deviceLabel,
    this.descriptor.privateLabel.value,
    this.descriptor.contraSerialNumber,
    this.descriptor.binauralGroupId,
    this.descriptor.samMajorVersion,
    this.descriptor.samMinorVersion,
    this.descriptor.fittingSide.ordinal
)

/**
 * The when has no else branch, so each MOObjectAccessPriority constant must have its own case
 * here.
 */
internal fun MOObjectAccessPriority.toObjectAccessPriority(): ObjectAccessPriority {
    return when (this) {
        MOObjectAccessPriority.BACKGROUND -> ObjectAccessPriority.Background
        MOObjectAccessPriority.HIGH_PRIORITY -> ObjectAccessPriority.HighPriority
    }
}

/** Appends the Bluetooth name of [device], for error texts. */
internal fun StringBuilder.appendBluetoothName(device: PairedDevice): StringBuilder = append(device.bluetoothName)

/** Appends this device's Bluetooth name to [builder]. */
internal fun PairedDevice.appendBluetoothName(builder: StringBuilder): StringBuilder = builder.append(bluetoothName)
