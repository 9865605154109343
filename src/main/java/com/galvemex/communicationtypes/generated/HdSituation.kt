/*
 * Models a situation record that holds one foreign key, and converts it to and from a one-byte
 * binary form. deserializeFrom reads a UInt8 from a stream over the given bytes and wraps it in a
 * ForeignKey. deserializeArrayFrom takes SERIALIZED_BYTE_COUNT bytes per record from one shared
 * stream and decodes each record. serialize writes the key's raw UInt8 value, cached at
 * construction, into a new stream.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class HdSituation(
        public val situationClusterForeignKey: ForeignKey,
    ): StructureType {

    public companion object {
        /**
         * The count is one because the only field is a single UInt8.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeArrayFrom(bytes: kotlin.Array<kotlin.Byte>, count: kotlin.Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): kotlin.Array<HdSituation> {
            val result = kotlin.collections.mutableListOf<HdSituation>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next record's bytes from the same stream, so a count of 3 reads
            // three bytes, one per record.
            for(unused in 0 until count) {
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }

        public fun deserializeFrom(bytes: kotlin.Array<kotlin.Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HdSituation {
            val streamSerializableTemp = StreamSerializableStream(bytes, byteOrder)
            return HdSituation(
            situationClusterForeignKey = ForeignKey(UInt8.deserializeFrom(streamSerializableTemp)),
            )
        }
    }

    @Transient
    private val _situationClusterForeignKey : UInt8 = situationClusterForeignKey.rawValue

    public override fun serialize(byteOrder: ByteOrder): kotlin.Array<kotlin.Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_situationClusterForeignKey)

        return stream.bytes
    }


}
