/*
 * Holds twenty XDomainValue characteristic values and converts them to and from raw bytes.
 * Decoding reads twenty SInt16 values from a StreamSerializableStream and wraps them as
 * XDomainValue. Encoding writes the SInt16 raw values cached when the object is built. Equality
 * and hashing compare array contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.XDomainValue
import com.galvemex.communicationtypes.semantictypes.toXDomainValueArray
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * XDom characteristic
 *
 * @param characteristic XDom characteristic values
 */
@Serializable
data class XDomChar(
    val characteristic: Array<XDomainValue>,
) : StructureType {

    companion object {
        const val CHARACTERISTIC_COUNT: Int = 20
        /**
         * Twenty 16-bit values at two bytes each give 40 bytes per record.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 40

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<XDomChar> {
            val result = ArrayList<XDomChar>()
            val rawDataStream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next 40 bytes from the one shared stream, so records decode in
            // order; a count of zero gives an empty array.
            repeat(count) {
                result.add(deserializeFrom(rawDataStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return result.toTypedArray()
        }

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): XDomChar {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val characteristic = SInt16.deserializeArrayFrom(stream, CHARACTERISTIC_COUNT).toXDomainValueArray()
            return XDomChar(characteristic)
        }
    }

    // region Serialization
    @Transient
    private val _characteristic: Array<SInt16> = characteristic.map { it.rawValue }.toTypedArray()

    /**
     * Writes the snapshot taken at construction, so replacing an element of characteristic
     * afterwards does not change the output.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val result = StreamSerializableStream(byteOrder = byteOrder)
        result.serializeArray(_characteristic, CHARACTERISTIC_COUNT)
        return result.bytes
    }
    // endregion

    // region Generated
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as XDomChar
        // Plain array equality compares references, so contents are compared explicitly.
        if (!characteristic.contentEquals(other.characteristic)) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes contents to stay consistent with equals.
        var result = characteristic.contentHashCode()
        return result
    }
    // endregion
}
