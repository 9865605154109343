/*
 * Builds a device descriptor from explicit values or from a bridge discovery record, turning its
 * codes into typed values. Most fields are fixed; update state, product id and group id can change
 * after creation.
 */
package com.galvemex.mobilecore

/**
 * Descriptor of a discovered or paired device. Two descriptors are equal when they describe the
 * same device (serial number), so the group id assigned later does not change equality.
 */
internal class DeviceDescriptorImpl(
    override val fittingSide: HDSide,
    override val fittingType: DeviceFittingType,
    override val mainBrand: DeviceMainBrand,
    override val distributor: DeviceDistributor,
    override val privateLabel: DevicePrivateLabel,
    override val hearingSystemType: DeviceHearingSystemType,
    override var updateState: DeviceUpdateState,
    override var productId: ProductId,
    override var binauralGroupId: BinauralGroupId?,
    override val baseProductId: ProductId?,
    override val serialNumber: SerialNumber,
    override val contraSerialNumber: SerialNumber?,
    override val samMajorVersion: Int,
    override val samMinorVersion: Int,
    override val deviceOptions: Int,
    override val deviceLabel: String,
    override val crosIdentification: DeviceCrosIdentification,
) : DeviceDescriptor {

    /**
     * Any side code other than RIGHT's ordinal becomes Left; the group id starts null, and an
     * empty base product id or contra serial becomes null.
     */
    constructor(device: MCDiscoveredDevice) : this(
        if (device.fittingSide == MCHdSide.RIGHT.ordinal) HDSide.Right else HDSide.Left,
        DeviceFittingType.from(device.fittingType),
        DeviceMainBrand.from(device.mainBrand),
        DeviceDistributor.from(device.distributor),
        DevicePrivateLabel.from(device.privateLabel),
        DeviceHearingSystemType.from(device.hearingSystemType),
        DeviceUpdateState.from(device.updateState),
        device.productId,
        null,
        device.baseProductId?.takeIf { it.isNotEmpty() },
        device.serialNumber,
        device.contraSerialNumber?.takeIf { it.isNotEmpty() },
        device.samMajorVersion,
        device.samMinorVersion,
        device.deviceOptions,
        device.deviceLabel,
        DeviceCrosIdentification.from(device.crosIdentification),
    )

    /**
     * A blank or missing contra serial both mean no contra device.
     */
    override fun hasContra(): Boolean = !contraSerialNumber.isNullOrBlank()

    /**
     * Sets the group id after creation; null clears it.
     */
    internal fun assignBinauralGroupId(id: BinauralGroupId?) {
        binauralGroupId = id
    }

    /**
     * Matches any DeviceDescriptor, not only this class; hashCode also uses only the serial
     * number, keeping the two consistent.
     */
    override fun equals(other: Any?): Boolean = other is DeviceDescriptor && other.serialNumber == serialNumber

    override fun hashCode(): Int = serialNumber.hashCode()

    override fun toString(): String =
        "DeviceDescriptor(serialNumber=$serialNumber, side=$fittingSide, productId=$productId, contra=$contraSerialNumber, group=$binauralGroupId)"
}

/** Stores the update state the device accepted. */
internal fun DeviceDescriptor.setUpdateState(state: DeviceUpdateState) {
    // Assigns through the interface property, so it applies to any DeviceDescriptor, not only this
    // class.
    updateState = state
}
