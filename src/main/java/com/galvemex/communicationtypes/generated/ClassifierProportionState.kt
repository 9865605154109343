/*
 * Holds a classifier state as two parallel arrays, class codes and their percentages, and converts
 * it to and from a byte layout of two 16-entry groups. Construction precomputes the raw Enum8 and
 * UInt8 arrays that serialize writes. deserializeFrom reads the same two groups in the same order
 * and rebuilds the typed arrays. deserializeArrayFrom cuts a buffer into consecutive fixed-size
 * slices and parses each one, while equality, hashing and printing compare array contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import com.galvemex.communicationtypes.semantictypes.Percent
import com.galvemex.communicationtypes.semantictypes.toPercentArray

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ClassifierProportionState(
    val activeClasses: Array<ClassifierClass>,
    val proportions: Array<Percent>
) : StructureType {

    /**
     * These are new arrays built once at construction and marked Transient so
     * kotlinx.serialization skips them; changing an element of activeClasses or proportions
     * afterwards is not seen by serialize.
     */
    @Transient private val _activeClasses = Array<Enum8>(activeClasses.size) { Enum8(activeClasses[it].value) }
    @Transient private val _proportions = Array<UInt8>(proportions.size) { proportions[it].rawValue }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serialization = StreamSerializableStream(byteOrder = byteOrder)
        // Class codes are written before proportions, and deserializeFrom reads in the same order,
        // so both must change together.
        serialization.serializeArray(_activeClasses, 16)
        serialization.serializeArray(_proportions, 16)
        return serialization.bytes
    }

    override fun toString(): String = "ClassifierProportionState(activeClasses=%s, proportions=%s)".format(
        activeClasses.contentToString(),
        proportions.contentToString()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassifierProportionState) return false
        // contentEquals is needed because plain equality on Kotlin arrays compares references, not
        // elements.
        if (!activeClasses.contentEquals(other.activeClasses)) return false
        if (!proportions.contentEquals(other.proportions)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result =  31 * result + activeClasses.contentHashCode()
        result =  31 * result + proportions.contentHashCode()
        return result
    }

    companion object {

        const val ACTIVE_CLASSES_COUNT = 16

        const val PROPORTIONS_COUNT = 16

        /**
         * This must match the bytes one structure consumes, since deserializeArrayFrom advances by
         * this amount for each element.
         */
        const val SERIALIZED_BYTE_COUNT = 32

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ClassifierProportionState = StreamSerializableStream(bytes, byteOrder).run {
            ClassifierProportionState(
                ClassifierClass.createFromValues(Enum8.deserializeArrayFrom(this, 16).get()),
                UInt8.deserializeArrayFrom(this, 16).toPercentArray()
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ClassifierProportionState> {
            val structures = ArrayList<ClassifierProportionState>()
            val deserialization = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each element gets its own 32-byte slice and its own stream; a count of 0 yields
                // an empty array.
                val structureBytes = deserialization.getBytes(ClassifierProportionState.SERIALIZED_BYTE_COUNT)
                structures.add(ClassifierProportionState.deserializeFrom(structureBytes, byteOrder))
            }
            return structures.toTypedArray()
        }
    }
}
