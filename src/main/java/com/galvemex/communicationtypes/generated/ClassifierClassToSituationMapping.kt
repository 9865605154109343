/*
 * Holds a fixed-size record that pairs classifier classes with situation keys, and converts it to
 * and from bytes. serialize writes the classes, then the keys, through a StreamSerializableStream.
 * deserializeFrom reads them back in that order. deserializeArrayFrom cuts consecutive
 * SERIALIZED_BYTE_COUNT-byte records from one buffer. equals, hashCode and toString work on array
 * contents rather than array identity.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.get
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ClassifierClassToSituationMapping(
    val classes: Array<ClassifierClass>,
    val situationForeignKeys: Array<Short>,
) : StructureType {
    /**
     * Array fields need contentEquals, because the generated data class equals would compare array
     * references, so equal copies would differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is ClassifierClassToSituationMapping -> this.classes.contentEquals(other.classes) && this.situationForeignKeys.contentEquals(
                other.situationForeignKeys
            )

            else -> false
        }
    }

    /**
     * Starts from 0 and folds each content hash with multiplier 31, so records that are equal by
     * contents hash alike, as equals requires.
     */
    override fun hashCode(): Int = 0
        .let { 31 * it + classes.contentHashCode() }
        .let { 31 * it + situationForeignKeys.contentHashCode() }

    override fun toString(): String =
        "ClassifierClassToSituationMapping(classes=${classes.contentToString()}, situationForeignKeys=${situationForeignKeys.contentToString()})"

    @Transient
    private val _classes = classes.map { Enum8(it.value) }.toTypedArray()

    @Transient
    private val _situationForeignKeys = situationForeignKeys.map { UInt8(it) }.toTypedArray()

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        StreamSerializableStream(byteOrder = byteOrder).run {
            // The classes must come before the keys, since deserializeFrom reads them back in that
            // order.
            serializeArray(_classes, CLASSES_COUNT)
            serializeArray(_situationForeignKeys, SITUATION_FOREIGN_KEYS_COUNT)
            getBytes()
        }

    companion object {
        const val CLASSES_COUNT: Int = 8
        const val SITUATION_FOREIGN_KEYS_COUNT: Int = 8
        const val SERIALIZED_BYTE_COUNT = 16

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ClassifierClassToSituationMapping> =
            ArrayList<ClassifierClassToSituationMapping>().run {
                val stream = StreamSerializableStream(bytes, byteOrder)
                // Each record takes SERIALIZED_BYTE_COUNT bytes from the shared stream, so with
                // count 3 the records come from bytes 0–15, 16–31 and 32–47.
                repeat(count) { add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)) }
                toTypedArray()
            }

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): ClassifierClassToSituationMapping =
            StreamSerializableStream(bytes, byteOrder).run {
                // The byteOrder must match the one used in serialize; both default to little
                // endian.
                ClassifierClassToSituationMapping(
                    classes = ClassifierClass.createFromValues(
                        Enum8.deserializeArrayFrom(this, CLASSES_COUNT).get()
                    ),
                    situationForeignKeys = UInt8.deserializeArrayFrom(this, SITUATION_FOREIGN_KEYS_COUNT).get()
                )
            }
    }
}
