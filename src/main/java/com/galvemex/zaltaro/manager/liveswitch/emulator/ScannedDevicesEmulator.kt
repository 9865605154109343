/*
 * Builds a fixed catalogue of eight emulated scanned hearing devices, one left and one right for
 * each Owner constant, and answers lookups by serial number against it. Every lookup rebuilds the
 * whole list from the Side and Owner enums and searches it in order, so the derived serials, names
 * and group ids stay the same on every call.
 */
package com.galvemex.zaltaro.manager.liveswitch.emulator

import com.galvemex.zaltaro.common.dto.DeviceFittingSide
import com.galvemex.zaltaro.model.device.Device.Distributor
import com.galvemex.zaltaro.model.device.Device.FittingType
import com.galvemex.zaltaro.model.device.Device.HearingSystemType
import com.galvemex.zaltaro.common.dto.PairedDevice
import com.galvemex.zaltaro.model.device.Device.Position

object ScannedDevicesEmulator {

    /**
     * Entries run owner by owner, left before right, and each call creates new objects.
     */
    fun getScannedDevices(): List<ScannedDevice> = listOf(
        getScannedDevice(Side.LEFT, Owner.Peter),
        getScannedDevice(Side.RIGHT, Owner.Peter),
        getScannedDevice(Side.LEFT, Owner.Luis),
        getScannedDevice(Side.RIGHT, Owner.Luis),
        getScannedDevice(Side.LEFT, Owner.David),
        getScannedDevice(Side.RIGHT, Owner.David),
        getScannedDevice(Side.LEFT, Owner.Maria),
        getScannedDevice(Side.RIGHT, Owner.Maria),
    )

    /**
     * Returns null when no emulated device has this serial.
     */
    fun getBluetoothName(serialNumber: String): String? {
        return getScannedDevices().firstOrNull { it.serialNumber == serialNumber }?.bluetoothName
    }

    fun findRendezvousId(serialNumber: String): String? {
        return getScannedDevices().firstOrNull { it.serialNumber == serialNumber }?.rendezvousId
    }

    /**
     * Unlike the nullable lookups, first throws NoSuchElementException for an unknown serial. The
     * model string joins type and version with no separator, giving "067-14461.0.1.0" with the
     * defaults, and the next value wraps the serial in "xx".
     */
    fun findPairedDevice(serialNumber: String): PairedDevice {
        val scannedDevice = getScannedDevices().first { it.serialNumber == serialNumber }
        return PairedDevice(
            scannedDevice.serialNumber,
            scannedDevice.binauralGroupId.toLong(),
            scannedDevice.bluetoothName,
            "${scannedDevice.type}${scannedDevice.version}",
            "xx${scannedDevice.serialNumber}xx",
            scannedDevice.position.toFittingSide(),
            scannedDevice.privateLabel,
        )
    }

    /**
     * Works only while DeviceFittingSide has constants named exactly like Position's, or valueOf
     * throws IllegalArgumentException.
     */
    private fun Position.toFittingSide() = DeviceFittingSide.valueOf(this.name)

    /**
     * For LEFT with index 2, the serial is "L-SerNbr2" and binauralGroupId is 2. Both sides of an
     * owner share that id, which links them as a pair, and Position.valueOf needs Position
     * constants named LEFT and RIGHT.
     */
    private fun getScannedDevice(side: Side, owner: Owner, type: String = "067-1446", version: String = "1.0.1.0"): ScannedDevice = ScannedDevice(
        serialNumber = "${side.prefix}-SerNbr${owner.index}",
        binauralGroupId = owner.index.toUInt(),
        bluetoothName = "${owner.index}-${owner.name}-${side.prefix}",
        type = type,
        version = version,
        position = Position.valueOf(side.name),
        fittingType = FittingType.CUSTOMER,
        mainBrand = owner.index,
        privateLabel = 0,
        distributor = Distributor.PHONAK,
        hearingSystemType = HearingSystemType.UNKNOWN,
        rendezvousId = owner.rendezvousId,
    )

    data class ScannedDevice(
        val serialNumber: String,
        val binauralGroupId: UInt,
        val bluetoothName: String,
        val type: String,
        val version: String,
        val position: Position,
        val fittingType: FittingType,
        val mainBrand: Int,
        val privateLabel: Int,
        val distributor: Distributor,
        val hearingSystemType: HearingSystemType,
        val rendezvousId: String,
    )

    /**
     * The prefix starts the serial and ends the bluetooth name.
     */
    enum class Side(
        val prefix: String
    ) {
        LEFT(prefix = "L"),
        RIGHT(prefix = "R"),
    }

    /**
     * The index sets the serial suffix, group id and mainBrand, and rendezvousId is copied
     * unchanged.
     */
    enum class Owner(
        val index: Int,
        val rendezvousId: String,
    ) {
        Peter(index = 1, rendezvousId = "f21d7497-b7ec-4340-b5f6-f2941de930cf"),
        Luis(index = 2, rendezvousId = "37c33cdd-a5ac-41cf-90c1-5834818082e2"),
        David(index = 3, rendezvousId = "0ae0669a-9d66-4cf2-94e9-a46f134b4b07"),
        Maria(index = 4, rendezvousId = "c6450ba3-81af-4737-986a-2217480818ae"),
    }
}
