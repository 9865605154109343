/*
 * Holds a range of three signed bytes (lower limit, upper limit, nominal) and converts it to and
 * from a 3-byte binary form. serialize wraps each value in SInt8 and writes them in the order
 * lower, upper, nominal. deserializeFrom reads them back in that same order. deserializeArrayFrom
 * cuts a buffer into consecutive 3-byte chunks and decodes each one. Kotlinx serialization sees
 * only the three constructor fields.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ProgressiveLevelRange(
    public val lowerLimit: Byte,
    public val upperLimit: Byte,
    public val nominal: Byte,
) : StructureType {

    // Binary wire representations, excluded from kotlinx serialization
    @Transient
    private val _lowerLimit = SInt8(lowerLimit)

    @Transient
    private val _upperLimit = SInt8(upperLimit)

    @Transient
    private val _nominal = SInt8(nominal)

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return StreamSerializableStream(byteOrder = byteOrder).apply {
            serialize(_lowerLimit)
            serialize(_upperLimit)
            serialize(_nominal)
        }.bytes
    }

    public companion object {
        /**
         * Must equal the three one-byte fields written by serialize, because deserializeArrayFrom
         * advances by this amount for each element.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 3

        /**
         * Decodes count records back to back from one stream; for example, count 2 takes bytes 0–2
         * and then 3–5, and count 0 gives an empty array.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ProgressiveLevelRange> {
            return ArrayList<ProgressiveLevelRange>().apply {
                val stream = StreamSerializableStream(bytes, byteOrder)
                repeat(count) {
                    add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
                }
            }.toTypedArray()
        }

        /**
         * Fields are read in the order serialize writes them, so changing the order on either side
         * would swap the limits.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ProgressiveLevelRange {
            StreamSerializableStream(bytes, byteOrder).apply {
                return ProgressiveLevelRange(
                    lowerLimit = SInt8.deserializeFrom(this).get(),
                    upperLimit = SInt8.deserializeFrom(this).get(),
                    nominal = SInt8.deserializeFrom(this).get(),
                )
            }
        }
    }
}
