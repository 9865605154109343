/*
 * Converts a single signed-byte step value to and from its binary record form. serialize wraps the
 * value in an SInt8 and writes it through a StreamSerializableStream. The companion reads it back
 * the same way, either as one record or as a packed run of records sliced by
 * SERIALIZED_BYTE_COUNT.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data public class XDomEqObject(
    public val currentStep: Byte
) : StructureType {
    /**
     * Marked transient, so kotlinx serialization encodes only currentStep. This wrapper is used
     * only by the binary serialize path.
     */
    @Transient
    private val _currentStep: SInt8 = SInt8(currentStep)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_currentStep)
        return stream.getBytes()
    }

    public companion object {
        /**
         * Must equal what serialize writes, which is one SInt8, or array slicing falls out of
         * step.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<XDomEqObject> {
            val list = ArrayList<XDomEqObject>()
            // One stream spans the whole buffer and is reused across iterations, so the k-th
            // record comes from the k-th getBytes call. For count 3 that is three one-byte chunks.
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                list.add(deserializeFrom(bytes = stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return list.toTypedArray()
        }

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): XDomEqObject {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val currentStep: Byte = SInt8.deserializeFrom(stream).get()
            return XDomEqObject(currentStep)
        }
    }
}
