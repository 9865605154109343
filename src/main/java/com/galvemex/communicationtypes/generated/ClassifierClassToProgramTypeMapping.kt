package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ClassifierClassToProgramTypeMapping(
    val classes: Array<ClassifierClass>,
    val programTypes: Array<Short>,
) : StructureType {
    @Transient
    private val _classes: Array<Enum8> = classes.map { Enum8(it.value) }.toTypedArray()
    /**
     * Like _classes, this is fixed at construction from programTypes.
     */
    @Transient
    private val _programTypes: Array<UInt8> = programTypes.map { UInt8(it) }.toTypedArray()

    companion object {
        // Sixteen bytes is 8 class bytes followed by 8 program-type bytes, matching CLASSES_COUNT
        // plus PROGRAM_TYPES_COUNT.
        const val SERIALIZED_BYTE_COUNT = 16
        const val CLASSES_COUNT = 8
        const val PROGRAM_TYPES_COUNT = 8

        /**
         * Deserialize an array of objects from the array of bytes.
         *
         * @property bytes Array of bytes to deserialize object its contents.
         * @property count Number of objects to deserialize from the array
         * @property byteOrder The byte order to use for the deserialization.
         *
         * @return An array of deserialized objects.
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ClassifierClassToProgramTypeMapping> {
            val deserializedItems = ArrayList<ClassifierClassToProgramTypeMapping>()
            val byteStream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each item reads its own 16-byte slice in sequence, so bytes must hold at least
                // count * 16 bytes.
                deserializedItems.add(deserializeFrom(byteStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return deserializedItems.toTypedArray()
        }

        /**
         * Deserialize an object from the array of bytes.
         *
         * @property bytes Array of bytes to deserialize object its contents from.
         * @property byteOrder The byte order to use for the deserialization.
         *
         * @return The deserialized object.
         */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): ClassifierClassToProgramTypeMapping {
            val byteStream = StreamSerializableStream(bytes, byteOrder)
            // Classes are read before program types; this order must match serialize.
            return ClassifierClassToProgramTypeMapping(
                classes = ClassifierClass.createFromValues(
                    Enum8.deserializeArrayFrom(
                        byteStream,
                        CLASSES_COUNT
                    ).get()
                ),
                programTypes = UInt8.deserializeArrayFrom(
                    byteStream,
                    PROGRAM_TYPES_COUNT
                ).get(),
            )
        }
    }

    /**
     * Serialize the object to byte array.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val byteStream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
        // The write order must stay the same as the read order in deserializeFrom.
        byteStream.serializeArray(_classes, CLASSES_COUNT)
        byteStream.serializeArray(_programTypes, PROGRAM_TYPES_COUNT)
        return byteStream.getBytes()
    }

    /**
     * Arrays are compared by content, because the data class default would compare array
     * references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassifierClassToProgramTypeMapping) return false
        if (!classes.contentEquals(other.classes)) return false
        if (!programTypes.contentEquals(other.programTypes)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + classes.contentHashCode()
        result = 31 * result + programTypes.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ClassifierClassToProgramTypeMapping(classes=${classes.contentToString()}, programTypes=${programTypes.contentToString()})"
    }
}
