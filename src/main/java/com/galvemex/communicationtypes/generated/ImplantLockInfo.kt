/*
 * Converts an implant lock record between its typed form and a five-byte binary layout holding the
 * state code followed by the unlock count. Both readers and serialize() handle the two fields in
 * that same order through a StreamSerializableStream. The array reader cuts fixed-size records off
 * one stream and decodes each on its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ImplantLockInfo(
    val implantLockState: ImplantLockState,
    val unlockCount: Long
) : StructureType {

    companion object {
        const val SERIALIZED_BYTE_COUNT : Int = 5

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : ImplantLockInfo {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // The state is read first. An unknown code makes createFromValue throw
            // NoSuchElementException, so no object is built.
            val _implantLockState = Enum8.deserializeFrom(stream).get().let( ImplantLockState.Companion::createFromValue )
            val _unlockCount = UInt32.deserializeFrom(stream).get()

            return ImplantLockInfo(
                implantLockState = _implantLockState,
                unlockCount = _unlockCount
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>,
                                 count: Int,
                                 byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
                                ) : Array<ImplantLockInfo> {
            val items = mutableListOf<ImplantLockInfo>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each record is decoded from its own SERIALIZED_BYTE_COUNT slice. For example,
                // with a count of 3 the slices are bytes 0–4, 5–9 and 10–14.
                items.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return items.toTypedArray()
        }
    }

    // Binary field representations used by serialize(); not part of the serial form
    @Transient
    private val _implantLockState : Enum8 = Enum8(implantLockState.value)
    @Transient
    private val _unlockCount : UInt32 = UInt32(unlockCount)

    /**
     * Fields must be written in the order deserializeFrom reads them, or the round trip breaks.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_implantLockState)
        stream.serialize(_unlockCount)
        return stream.getBytes()
    }
}
