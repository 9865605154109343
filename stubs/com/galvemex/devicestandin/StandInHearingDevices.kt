// Stand-in for the two hearing devices a child wears (left and right), which the app reaches
// through the native mobile, remote control and monitoring cores that are not part of this
// build. Each device keeps the state those cores would read from or write to the real device:
// pairing, connection, volume, mute, noise reduction, speech focus, programs, battery, wearing
// time, boot cycle (the health objects: time since reboot, boot cycle id, charging state, phone
// ear), device objects and files.
// Their product's rows in the device info database (which ships with the SDK) come from here too.
package com.galvemex.devicestandin

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.galvemex.communicationtypes.generated.IntervalLogging
import com.galvemex.communicationtypes.generated.IntervalLoggingAmbientClassification
import com.galvemex.communicationtypes.generated.IntervalLoggingStreamingUsageV2
import com.galvemex.communicationtypes.generated.IntervalLoggingTime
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
    /** In the charger. Taking the device out of the charger switches it on: a new boot cycle starts. */
    @Volatile var charging: Boolean = false
        set(value) {
            if (field && !value) switchOn()
            field = value
        }

    /** Counts the boot cycles; the device keeps its health logs per boot cycle. Ids differ between devices. */
    private val firstBootCycleId: Long = serialNumber.takeLast(3).toLong() * 1000 + 1
    @Volatile var bootCycleId: Long = firstBootCycleId
    /** When the device was last switched on; time since reboot runs from here. */
    @Volatile var bootedAtMillis: Long = System.currentTimeMillis()
    /** The phone's time that the app last wrote to the device as its boot time stamp (0: never). */
    @Volatile var bootTimestamp: Long = 0
    /** The device the phone streams to. */
    @Volatile var phoneEar: Boolean = isLeft
    @Volatile var remainingUsageMinutes: Int = if (isLeft) 960 else 900
    @Volatile var wearingTimeMinutes: Int = if (isLeft) 345 else 340

    /** Volume in steps of the device's range [VOLUME_MIN]..[VOLUME_MAX], 0 being the fitted volume. */
    @Volatile var volume: Int = 0
    @Volatile var muted: Boolean = false
    /** Noise reduction and speech focus, of 0..[NOISE_REDUCTION_MAX] and 0..[SPEECH_FOCUS_MAX] in steps of 1. */
    @Volatile var noiseReduction: Double = 2.0
    @Volatile var speechFocus: Double = 1.0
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

    val secondsSinceReboot: Long get() = (System.currentTimeMillis() - bootedAtMillis) / 1000

    /** Switches the device on: the next boot cycle starts now. */
    fun switchOn() {
        bootCycleId++
        bootedAtMillis = System.currentTimeMillis()
    }

    /**
     * The content of device object [id] as the device serializes it (little-endian): the health
     * objects are read from the device's clock and state (the interval log's unless set in [objects]),
     * the others from [objects]. Of a table, [count] entries from slot [offset] are read.
     */
    fun readObject(id: Int, offset: Int = 0, count: Int = 1): ByteArray? = when (id) {
        OBJECT_INTERVAL_LOGGING -> objects[id] ?: (secondsSinceReboot / INTERVAL_SECONDS).toInt()
            .let { n -> IntervalLogging(n - 1, maxOf(0, n - INTERVAL_SLOTS), INTERVAL_SLOTS).serialize().toByteArray() }
        OBJECT_INTERVAL_LOGGING_TIME_TABLE -> objects[id] ?: intervals(offset, count) { IntervalLoggingTime(bootCycleId, it * INTERVAL_SECONDS, INTERVAL_SECONDS) }
        OBJECT_INTERVAL_LOGGING_AMBIENT_TABLE -> intervals(offset, count) { IntervalLoggingAmbientClassification(60, 120, 60, 0, 0, 0, 0, 50) }
        OBJECT_INTERVAL_LOGGING_STREAMING_TABLE -> intervals(offset, count) { IntervalLoggingStreamingUsageV2(0, 60, 0, 0, 0, 0, 0) }
        OBJECT_TIME_SINCE_REBOOT -> uint32(secondsSinceReboot)
        OBJECT_BOOT_CYCLE_ID -> uint32(bootCycleId)
        OBJECT_BATTERY_CHARGING_STATE -> byteArrayOf(if (charging) 0 else 1)
        OBJECT_PHONE_EAR_SIDE -> byteArrayOf(if (phoneEar) 1 else 0)
        else -> objects[id]
    }

    private fun uint32(value: Long) = ByteArray(4) { i -> (value shr (8 * i)).toByte() }

    /**
     * The interval log's table slots [offset] until [offset] + [count]: since switched on, the device logs
     * one entry each [INTERVAL_SECONDS] (made by [entry] from its sequence number) in a ring of [INTERVAL_SLOTS].
     */
    private fun intervals(offset: Int, count: Int, entry: (Int) -> com.galvemex.communicationtypes.controller.StructureType): ByteArray {
        val newest = (secondsSinceReboot / INTERVAL_SECONDS).toInt() - 1
        return (offset until offset + count).flatMap { slot -> entry(newest - (newest - slot).mod(INTERVAL_SLOTS)).serialize().toList() }.toByteArray()
    }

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
        bootCycleId = firstBootCycleId; bootedAtMillis = System.currentTimeMillis(); bootTimestamp = 0; phoneEar = isLeft
        remainingUsageMinutes = if (isLeft) 960 else 900; wearingTimeMinutes = if (isLeft) 345 else 340
        volume = 0; muted = false; noiseReduction = 2.0; speechFocus = 1.0
        programs.clear(); programs.addAll(DEFAULT_PROGRAMS); activeProgramId = DEFAULT_PROGRAMS.first().id
        rendezvousId = ""; rogerLicenseInstalled = false; firmwareVersion = productId.substringAfter(';')
        objects.clear(); files.clear(); memory.clear(); receivedPackets.clear()
    }

    companion object {
        // Ids of the device objects read from the device's state (see readObject).
        const val OBJECT_BATTERY_CHARGING_STATE = 96
        const val OBJECT_BOOT_CYCLE_ID = 104
        const val OBJECT_PHONE_EAR_SIDE = 196
        const val OBJECT_TIME_SINCE_REBOOT = 216
        // The interval log: its sequence numbers and its tables of time, sound environments and streaming.
        const val OBJECT_INTERVAL_LOGGING = 263
        const val OBJECT_INTERVAL_LOGGING_AMBIENT_TABLE = 265
        const val OBJECT_INTERVAL_LOGGING_TIME_TABLE = 268
        const val OBJECT_INTERVAL_LOGGING_STREAMING_TABLE = 274
        /** Each interval logs, in seconds: 60 speech in quiet, 120 quiet, 60 speech in noise, 60 phone streaming. */
        const val INTERVAL_SECONDS = 240
        const val INTERVAL_SLOTS = 64

        const val VOLUME_MIN = -8
        const val VOLUME_MAX = 8
        const val NOISE_REDUCTION_MAX = 4
        const val SPEECH_FOCUS_MAX = 5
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
        productId = "067-1341;2.4.1",
        deviceLabel = "HD 100",
    )
    val right = StandInHearingDevice(
        isLeft = false,
        serialNumber = "2301000102",
        contraSerialNumber = "2301000101",
        bluetoothName = "Stand-in HD R",
        productId = "067-1341;2.4.1",
        deviceLabel = "HD 100",
    )
    val all: List<StandInHearingDevice> = listOf(left, right)

    fun bySerialNumber(serialNumber: String?): StandInHearingDevice? = all.firstOrNull { it.serialNumber == serialNumber }

    fun byHandle(pairedDeviceHandle: String?): StandInHearingDevice? =
        all.firstOrNull { it.pairedDeviceHandle != null && it.pairedDeviceHandle == pairedDeviceHandle }

    /** Both devices back to their initial state (used between tests). */
    fun reset() = all.forEach { it.reset() }

    /**
     * The devices' product in the device info database that ships with the SDK: its firmware works
     * binaurally, and it logs its charging and usage periods and its intervals' sound environments and
     * streaming (the objects the health sync reads) and its time since reboot (read live for today's usage).
     */
    val infoItems: Map<String, String> = mapOf(
        "InfoType=CompatibilityDefinitionMobile" to "<Info><CompatibilityDefinition Name=\"BinauralHiCompatibilityVersion\" Value=\"3\"/></Info>",
        "InfoType=HiSupportedObjectsMobile" to listOf("ChargingPeriods", "ChargingPeriodsTimeTable", "UsagePeriods", "UsagePeriodsTimeTable", "TimeSinceReboot",
            "IntervalLogging", "IntervalLoggingTimeTable", "IntervalLoggingAmbientClassificationTable", "IntervalLoggingStreamingUsageTableV2")
            .joinToString("", "<Info><SupportedObjects>", "</SupportedObjects></Info>") { "<SupportedObject Name=\"$it\"/>" },
    )

    /** Writes the devices' product rows ([infoItems]) into the app's info database [name], as the shipped file has them. */
    fun writeInfoData(context: Context, name: String = "MobileInfoData.sqlite3") {
        val (type, version) = left.productId.split(';')
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name).apply { parentFile?.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE IF NOT EXISTS InfoItem (ProductKey TEXT NOT NULL, ProductVersion TEXT NOT NULL, ItemKey TEXT NOT NULL, Content TEXT, PRIMARY KEY (ProductKey, ProductVersion, ItemKey))")
            for ((item, content) in infoItems)
                db.execSQL("INSERT OR REPLACE INTO InfoItem VALUES (?, ?, ?, ?)", arrayOf("InfoType=HiProductMobile | HiType=$type", version, item, content))
        }
    }
}
