// Stand-in for the two hearing devices a child wears (left and right), which the app reaches
// through the native mobile, remote control and monitoring cores that are not part of this
// build. Each device keeps the state those cores would read from or write to the real device:
// pairing, connection, volume, mute, programs, battery, wearing time, device objects and files.
package com.galvemex.devicestandin

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** One program (preset) stored in a device. */
data class StandInProgram(val id: Int, val name: String)

/** One stand-in hearing device; all state may be read and changed from any thread. */
class StandInHearingDevice(
    val isLeft: Boolean,
    val serialNumber: String,
    val contraSerialNumber: String,
    val bluetoothName: String,
    val productId: String,
    val deviceLabel: String,
) {
    /** Sending advertisements, so discovery finds it. */
    @Volatile var advertising: Boolean = true
    @Volatile var paired: Boolean = false
    @Volatile var connected: Boolean = false
    @Volatile var pairedDeviceHandle: String? = null

    @Volatile var batteryPercent: Int = if (isLeft) 80 else 75
    @Volatile var charging: Boolean = false
    @Volatile var remainingUsageMinutes: Int = if (isLeft) 960 else 900
    @Volatile var wearingTimeMinutes: Int = if (isLeft) 345 else 340

    /** Volume in steps of the device's range [VOLUME_MIN]..[VOLUME_MAX], 0 being the fitted volume. */
    @Volatile var volume: Int = 0
    @Volatile var muted: Boolean = false
    val programs: MutableList<StandInProgram> = CopyOnWriteArrayList(DEFAULT_PROGRAMS)
    @Volatile var activeProgramId: Int = DEFAULT_PROGRAMS.first().id

    @Volatile var rendezvousId: String = ""
    @Volatile var rogerLicenseInstalled: Boolean = false
    @Volatile var firmwareVersion: String = productId.substringAfter(';')

    /** Device objects by id, as the device stores their serialized content. */
    val objects: MutableMap<Int, ByteArray> = ConcurrentHashMap()
    /** Device files by name. */
    val files: MutableMap<String, ByteArray> = ConcurrentHashMap()
    /** Device memory by address. */
    val memory: MutableMap<Int, Byte> = ConcurrentHashMap()
    /** Packets the app sent over the fitting channel. */
    val receivedPackets: MutableList<ByteArray> = CopyOnWriteArrayList()

    /** Sets the volume, kept within the device's range. */
    fun changeVolume(value: Int) {
        volume = value.coerceIn(VOLUME_MIN, VOLUME_MAX)
    }

    /** Activates the program [id]; false when the device has no such program. */
    fun activateProgram(id: Int): Boolean {
        if (programs.none { it.id == id }) return false
        activeProgramId = id
        return true
    }

    /** Back to the state of a device just taken out of its box. */
    fun reset() {
        advertising = true; paired = false; connected = false; pairedDeviceHandle = null
        batteryPercent = if (isLeft) 80 else 75; charging = false
        remainingUsageMinutes = if (isLeft) 960 else 900; wearingTimeMinutes = if (isLeft) 345 else 340
        volume = 0; muted = false
        programs.clear(); programs.addAll(DEFAULT_PROGRAMS); activeProgramId = DEFAULT_PROGRAMS.first().id
        rendezvousId = ""; rogerLicenseInstalled = false; firmwareVersion = productId.substringAfter(';')
        objects.clear(); files.clear(); memory.clear(); receivedPackets.clear()
    }

    companion object {
        const val VOLUME_MIN = -8
        const val VOLUME_MAX = 8
        val DEFAULT_PROGRAMS = listOf(
            StandInProgram(0, "Automatic"),
            StandInProgram(1, "Speech in noise"),
            StandInProgram(2, "Music"),
            StandInProgram(3, "TV"),
        )
    }
}

/** The pair of stand-in devices, shared by the mobile, remote control and monitoring stand-ins. */
object StandInHearingDevices {
    val left = StandInHearingDevice(
        isLeft = true,
        serialNumber = "2301000101",
        contraSerialNumber = "2301000102",
        bluetoothName = "Stand-in HD L",
        productId = "HD100;2.4.1",
        deviceLabel = "HD 100",
    )
    val right = StandInHearingDevice(
        isLeft = false,
        serialNumber = "2301000102",
        contraSerialNumber = "2301000101",
        bluetoothName = "Stand-in HD R",
        productId = "HD100;2.4.1",
        deviceLabel = "HD 100",
    )
    val all: List<StandInHearingDevice> = listOf(left, right)

    fun bySerialNumber(serialNumber: String?): StandInHearingDevice? = all.firstOrNull { it.serialNumber == serialNumber }

    fun byHandle(pairedDeviceHandle: String?): StandInHearingDevice? =
        all.firstOrNull { it.pairedDeviceHandle != null && it.pairedDeviceHandle == pairedDeviceHandle }

    /** Both devices back to their initial state (used between tests). */
    fun reset() = all.forEach { it.reset() }
}
