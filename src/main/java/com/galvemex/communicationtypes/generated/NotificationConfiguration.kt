/*
 * Converts seven notification preferences to and from a fixed-size byte record. Each preference's
 * value is wrapped in an Enum8 when the object is built, and serialize writes those wrappers in
 * declaration order. deserializeFrom reads them back in that same order, so field order is the
 * wire layout. deserializeArrayFrom splits a buffer into consecutive records and decodes each one
 * on its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class NotificationConfiguration(
    val general: NotificationPreference,
    val startup: NotificationPreference,
    val trial: NotificationPreference,
    val volumeControl: NotificationPreference,
    val programControl: NotificationPreference,
    val ringtones: NotificationPreference,
    val binauralConnection: NotificationPreference,
) : StructureType {
    // Wire representations written by serialize; not part of the serial descriptor
    @Transient
    private val _general = Enum8(general.value)
    @Transient
    private val _startup = Enum8(startup.value)
    @Transient
    private val _trial = Enum8(trial.value)
    @Transient
    private val _volumeControl = Enum8(volumeControl.value)
    @Transient
    private val _programControl = Enum8(programControl.value)
    @Transient
    private val _ringtones = Enum8(ringtones.value)
    @Transient
    private val _binauralConnection = Enum8(binauralConnection.value)

    companion object {
        // Record length used to slice arrays; it equals the number of Enum8 fields, so it must
        // change whenever a field is added or removed.
        const val SERIALIZED_BYTE_COUNT = 7

        // Reads the fields in the same sequence serialize writes them, turning each raw value back
        // into a preference through createFromValue.
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): NotificationConfiguration {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val general = NotificationPreference.createFromValue(Enum8.deserializeFrom(stream).get())
            val startup = NotificationPreference.createFromValue(Enum8.deserializeFrom(stream).get())
            val trial = NotificationPreference.createFromValue(Enum8.deserializeFrom(stream).get())
            val volumeControl = NotificationPreference.createFromValue(Enum8.deserializeFrom(stream).get())
            val programControl = NotificationPreference.createFromValue(Enum8.deserializeFrom(stream).get())
            val ringtones = NotificationPreference.createFromValue(Enum8.deserializeFrom(stream).get())
            val binauralConnection = NotificationPreference.createFromValue(Enum8.deserializeFrom(stream).get())
            return NotificationConfiguration(general, startup, trial, volumeControl, programControl, ringtones, binauralConnection)
        }

        // Decodes count records laid end to end; with count 3 the slices are bytes 0–6, 7–13 and
        // 14–20.
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<NotificationConfiguration> {
            val resultMutable = ArrayList<NotificationConfiguration>()
            val arrayStream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each record gets its own fresh slice, so a decode that reads too little cannot
                // shift the start of the next record.
                resultMutable.add(deserializeFrom(arrayStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return resultMutable.toTypedArray()
        }
    }

    /**
     * Writes the cached Enum8 wrappers rather than the preference properties, so the output
     * reflects the values captured at construction.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(this._general)
        stream.serialize(this._startup)
        stream.serialize(this._trial)
        stream.serialize(this._volumeControl)
        stream.serialize(this._programControl)
        stream.serialize(this._ringtones)
        stream.serialize(this._binauralConnection)
        return stream.getBytes()
    }

}
