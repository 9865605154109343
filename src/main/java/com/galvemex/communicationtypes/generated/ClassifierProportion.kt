/*
 * Pairs a classifier class with its percentage and maps the pair to a 2-byte record: the class as
 * an Enum8 code, then the percent's raw UInt8. serialize writes the two bytes in that order, and
 * deserializeFrom rebuilds the typed values from them. deserializeArrayFrom walks a buffer two
 * bytes at a time.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Percent
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Raw proportion of one classifier class.
 *
 * @property classifierClass Classifier class.
 * @property proportion Proportion of the class in percent.
 */
@Serializable
data class ClassifierProportion(
    val classifierClass: ClassifierClass,
    val proportion: Percent,
) : StructureType {

    /**
     * Only the enum's numeric value goes on the wire; deserializeFrom maps it back through
     * ClassifierClass.createFromValue.
     */
    @Transient
    private val _classifierClass: Enum8 = Enum8(classifierClass.value)

    /**
     * The Percent already carries its wire wrapper, so it is stored as is and not converted here.
     */
    @Transient
    private val _proportion: UInt8 = proportion.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The class byte first, then the proportion byte; deserializeFrom reads the same order.
        stream.serialize(_classifierClass)
        stream.serialize(_proportion)
        return stream.getBytes()
    }

    companion object {
        /**
         * One Enum8 class byte plus one UInt8 proportion byte.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 2

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ClassifierProportion {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val classifierClass = ClassifierClass.createFromValue(Enum8.deserializeFrom(stream).get())
            val proportion = Percent(UInt8.deserializeFrom(stream))
            return ClassifierProportion(classifierClass, proportion)
        }

        /**
         * Reads count records of 2 bytes each, so count = 5 consumes the first 10 bytes. With
         * count 0 an empty array is returned.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ClassifierProportion> {
            val list = ArrayList<ClassifierProportion>()
            // A single stream spans the loop, so every getBytes call hands the next pair of bytes
            // to deserializeFrom.
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
