/*
 * Round-trips generated device objects between their typed form and byte arrays, and tests a few
 * helpers around them. Array objects carry an ElementSelector of count and offset, and deserialize
 * needs it to rebuild them; singular objects take none. The tests check exact bytes for little-
 * and big-endian integers, Q-format fixed point, full-width and padded UTF-8 names, and packed
 * 12-bit values. They also cover the mapping between raw names and ids, and JSON for flag values.
 */
package com.galvemex.communicationtypes

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.generated.AcousticMuteDeviceObject
import com.galvemex.communicationtypes.generated.DeviceNamesDeviceObject
import com.galvemex.communicationtypes.generated.BassTrebleOffsetTableDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.EventLogEntry
import com.galvemex.communicationtypes.generated.EventLogTableDeviceObject
import com.galvemex.communicationtypes.generated.EventLogType
import com.galvemex.communicationtypes.generated.MuteState
import com.galvemex.communicationtypes.generated.RelativeStrength
import com.galvemex.communicationtypes.generated.RollingLogs
import com.galvemex.communicationtypes.generated.SteeringOverride
import com.galvemex.communicationtypes.generated.createFrom
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.communicationtypes.generated.getRawName
import com.galvemex.communicationtypes.semantictypes.InterleavedQ8_3Array20
import com.galvemex.communicationtypes.semantictypes.StrengthDelta
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceObjectRoundTripTest {

    @Test
    fun arrayObjectWithOffsetRoundTripsThroughLittleEndianBytes() {
        // Two entries placed at offset 5, so the selector must report count 2 and offset 5.
        val table = EventLogTableDeviceObject(
            arrayOf(
                EventLogEntry(1234L, EventLogType.SYSTEM_BOOTUP, 0xFFFFFFFFL),
                EventLogEntry(0L, EventLogType.SYSTEM_INTERNAL, 7L),
            ),
            offset = 5,
        )
        val bytes = table.serialize()

        assertEquals(ElementSelector(count = 2, offset = 5), table.selector)
        // Each entry is a UInt32, an Enum16 and a UInt32, which is 4 + 2 + 4 = 10 bytes, so two
        // entries make 20. Only the first entry is checked byte by byte.
        assertEquals(20, bytes.size)
        // UInt32 1234, Enum16 1, UInt32 0xFFFFFFFF, least significant byte first.
        assertArrayEquals(
            byteArrayOf(0xD2.toByte(), 0x04, 0, 0, 1, 0, -1, -1, -1, -1).toTypedArray(),
            bytes.copyOfRange(0, 10),
        )
        // Deserializing the bytes with the same selector must rebuild a table equal to the
        // original.
        assertEquals(table, DeviceObjectId.EVENT_LOG_TABLE.deserialize<EventLogTableDeviceObject>(bytes, table.selector))
    }

    @Test
    fun bigEndianAndQFormatValuesRoundTrip() {
        val entry = EventLogEntry(1234L, EventLogType.SYSTEM_BOOTUP, 2L)
        // In big-endian order the most significant byte comes first: 1234 is 00 00 04 D2, the enum
        // value 1 is 00 01, and 2 is 00 00 00 02.
        val bigEndian = entry.serialize(ByteOrder.BIG_ENDIAN)
        assertArrayEquals(byteArrayOf(0, 0, 0x04, 0xD2.toByte(), 0, 1, 0, 0, 0, 2).toTypedArray(), bigEndian)
        assertEquals(entry, EventLogEntry.deserializeFrom(bigEndian, ByteOrder.BIG_ENDIAN))

        // Q0.7: -0.5 is raw -64 (0xC0), 0.25 is raw 32.
        val offsets = BassTrebleOffsetTableDeviceObject(
            arrayOf(RelativeStrength(StrengthDelta(-0.5)), RelativeStrength(StrengthDelta(0.25))),
            offset = 1,
        )
        val bytes = offsets.serialize()
        assertArrayEquals(arrayOf(0xC0.toByte(), 32.toByte()), bytes)
        assertEquals(offsets, DeviceObjectId.BASS_TREBLE_OFFSET_TABLE.deserialize<BassTrebleOffsetTableDeviceObject>(bytes, offsets.selector))
    }

    @Test
    fun singularObjectRoundTripsAndRejectsASelector() {
        val mute = AcousticMuteDeviceObject(MuteState(true))
        val bytes = mute.serialize()
        // A true mute state serializes to the single byte 1.
        assertArrayEquals(arrayOf<Byte>(1), bytes)
        assertEquals(mute, DeviceObjectId.ACOUSTIC_MUTE.deserialize<AcousticMuteDeviceObject>(bytes))

        // Passing a selector when deserializing a singular object must fail.
        val error = runCatching { DeviceObjectId.ACOUSTIC_MUTE.deserialize<AcousticMuteDeviceObject>(bytes, ElementSelector(1)) }
        assertEquals(true, error.isFailure)
        // The reverse must fail as well: an array object such as the event log table cannot be
        // deserialized without a selector.
        val noSelector = runCatching { DeviceObjectId.EVENT_LOG_TABLE.deserialize<EventLogTableDeviceObject>(bytes) }
        assertEquals(true, noSelector.isFailure)
    }

    @Test
    fun rawNameMapsBackToItsId() {
        // getRawName gives an id's raw name, and createFrom maps that name back to the same id. An
        // unknown name fails instead of falling back to a default.
        assertEquals("BatteryStateV2", getRawName(DeviceObjectId.BATTERY_STATE_V2))
        assertEquals(DeviceObjectId.DM30_DEVICE_TABLE, DeviceObjectId.createFrom(getRawName(DeviceObjectId.DM30_DEVICE_TABLE)))
        assertEquals(true, runCatching { DeviceObjectId.createFrom("NoSuchObject") }.isFailure)
    }

    @Test
    fun flagValuesRoundTripThroughJson() {
        // Their serializers wrote the data class text, which decoding could not parse back.
        assertEquals(RollingLogs.USAGE_PERIODS, Json.decodeFromString<RollingLogs>(Json.encodeToString(RollingLogs.USAGE_PERIODS)))
        // Encoding each flag constant to JSON and decoding it again must give back an equal value.
        assertEquals(SteeringOverride.CLARITY_BOOST, Json.decodeFromString<SteeringOverride>(Json.encodeToString(SteeringOverride.CLARITY_BOOST)))
    }

    @Test
    fun fullWidthDeviceNameKeepsItsLastCharacter() {
        // A 40-character name fills its field with no zero padding; the BLE name is padded.
        val name = "Left hearing device of a child, forty ch"
        // After the 40 name bytes come the 4 bytes of the BLE name and 36 zero bytes, 80 bytes in
        // all. serialize must give back exactly this buffer, padding included.
        val bytes = (name.encodeToByteArray() + "Left".encodeToByteArray() + ByteArray(36)).toTypedArray()
        val names = DeviceObjectId.DEVICE_NAMES.deserialize<DeviceNamesDeviceObject>(bytes)
        // The decoded name must keep all 40 characters even though no zero byte ends it.
        assertEquals(name, names.content.deviceName.utf8DecodedValue)
        assertEquals("Left", names.content.bleDeviceName.utf8DecodedValue)
        assertArrayEquals(bytes, names.serialize())
    }

    @Test
    fun negativeInterleavedQ8_3ValuesUnpack() {
        // Each word holds raw -1 (-0.125) in its high 12 bits and raw 1 (0.125) in its low 12 bits.
        val values = InterleavedQ8_3Array20(Array(10) { UInt24(0xFFF001L) }).values
        assertEquals(-0.125, values[0], 0.0)
        assertEquals(0.125, values[1], 0.0)
    }
}
