package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** DynamicServiceRejectAction */
@Serializable
public data class DynamicServiceRejectAction(
    val randId: Int,
    val silent: Boolean,
    ) : StructureType {

    /* Helper Functions -------------------------------------------------- */
    /**
     * Converts the content of the data class DynamicServiceRejectAction into an
     * array of bytes.
     *
     * @param byteOrder the byte order for multi-byte data.
     * @return the converted array of bytes.
     */
    override public fun serialize(
        byteOrder: ByteOrder
    ): Array<Byte> {
        // Field order below sets the wire layout and must match the read order in deserializeFrom.
        val result = StreamSerializableStream(byteOrder = byteOrder)
        result.serialize(this._randId)
        result.serialize(this._silent)
        return result.bytes
    }

    /* Structure Fields -------------------------------------------------- */
    @Transient
    private val _randId: UInt16 = UInt16(randId)
    /**
     * Transient keeps these wrappers out of kotlinx serialization, so only randId and silent are
     * encoded there.
     */
    @Transient
    private val _silent: Bool8 = Bool8(silent)

    /* Companion Object -------------------------------------------------- */
    public companion object {

        /**
         * Number of bytes of data
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 3

        /**
         * Deserializes an array of byte data into an array of [DynamicServiceRejectAction] structs.
         *
         * @param bytes the array of bytes to convert.
         * @param count the number of instances to deserialize.
         * @param byteOrder the byte order for multi-byte data.
         * @return Array of [DynamicServiceRejectAction] instances.
         */
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<DynamicServiceRejectAction> {
            val resultList = ArrayList<DynamicServiceRejectAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each element takes exactly SERIALIZED_BYTE_COUNT bytes from the shared stream, so
            // elements are read back to back. A count of zero yields an empty array.
            repeat(count) {
                resultList.add(deserializeFrom(
                stream.getBytes(SERIALIZED_BYTE_COUNT), 
                byteOrder))
                
            }
            return resultList.toTypedArray()
        }

        /**
         * Creates a DynamicServiceRejectAction structure from an array of bytes.
         *
         * @param bytes the array of bytes to convert.
         * @param byteOrder the byte order for multi-byte data.
         * @return a DynamicServiceRejectAction struct.
         */
        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): DynamicServiceRejectAction {
            // The byte order must match the one used by serialize, or randId is read with its
            // bytes swapped.
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Arguments are evaluated in order, randId then silent, and each read advances the
            // stream.
            return DynamicServiceRejectAction(
            randId = UInt16.deserializeFrom(stream).get(),
            silent = Bool8.deserializeFrom(stream).get(),
            )
        }
    }
}
