package com.galvemex.mobilesdk.common.internal

import com.galvemex.mobilecore.DeviceCrosIdentification
import com.galvemex.mobilecore.DeviceDescriptor
import com.galvemex.mobilecore.DeviceDistributor
import com.galvemex.mobilecore.DeviceFittingType
import com.galvemex.mobilecore.DeviceHearingSystemType
import com.galvemex.mobilecore.DeviceMainBrand
import com.galvemex.mobilecore.DevicePrivateLabel
import com.galvemex.mobilecore.HDSide
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.mobilesdk.services.common.Distributor
import com.galvemex.mobilesdk.services.common.FittingType
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.MainBrand
import com.galvemex.mobilesdk.services.common.PrivateLabel
import java.util.zip.CRC32

fun HDSide.toSide(): Side = when (this) {
    HDSide.Left -> Side.LEFT
    HDSide.Right -> Side.RIGHT
}

fun DeviceCrosIdentification.toCrosIdentification(): CrosIdentification = when (this) {
    DeviceCrosIdentification.NoCros -> CrosIdentification.NO_CROS
    DeviceCrosIdentification.CrosRx -> CrosIdentification.CROS_RX
    DeviceCrosIdentification.CrosTx -> CrosIdentification.CROS_TX
}

fun DeviceFittingType.toFittingType(): FittingType = when (this) {
    DeviceFittingType.Unknown -> FittingType.UNKNOWN
    DeviceFittingType.Default -> FittingType.DEFAULT
    DeviceFittingType.Customer -> FittingType.CUSTOMER
    DeviceFittingType.Locked -> FittingType.LOCKED
}

/**
 * A binaural device counts as binaural only when the descriptor names its contra device.
 */
fun DeviceHearingSystemType.toHearingSystemType(descriptor: DeviceDescriptor): HearingSystemType = when (this) {
    DeviceHearingSystemType.Monaural -> HearingSystemType.MONAURAL
    DeviceHearingSystemType.Binaural -> if (descriptor.hasContra()) HearingSystemType.BINAURAL else HearingSystemType.MONAURAL
    DeviceHearingSystemType.Bimodal -> HearingSystemType.BIMODAL
}

// The core lists brands, distributors and labels in the same order as the SDK enums, undefined first.
fun DeviceMainBrand.toMainBrand(): MainBrand = MainBrand.entries.getOrElse(ordinal) { MainBrand.UNKNOWN }

fun DeviceDistributor.toDistributor(): Distributor = Distributor.entries.getOrElse(ordinal) { Distributor.UNKNOWN }

fun DevicePrivateLabel.toPrivateLabel(): PrivateLabel = PrivateLabel.entries.getOrElse(ordinal) { PrivateLabel.UNKNOWN }

fun PrivateLabel.toDevicePrivateLabel(): DevicePrivateLabel = DevicePrivateLabel.entries.getOrElse(ordinal) { DevicePrivateLabel.No }

/**
 * The group id of the descriptor; a device without one gets an id made from its serial number, so
 * it forms a group of its own.
 */
private fun DeviceDescriptor.binauralGroupIdOrGenerated(): UInt =
    binauralGroupId?.toUInt() ?: CRC32().run { update(serialNumber.toByteArray()); value.toUInt() }

fun generateBinauralGroupId(device: com.galvemex.mobilecore.Device): UInt? = device.descriptor.binauralGroupIdOrGenerated()

fun com.galvemex.mobilecore.DiscoveredDevice.generateBinauralGroupId(): UInt? = descriptor.binauralGroupIdOrGenerated()
