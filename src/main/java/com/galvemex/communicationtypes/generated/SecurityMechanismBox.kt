/*
 * Wraps one SecurityMechanism so it can travel both as a one-byte binary structure and through
 * kotlinx serialization, where SecurityMechanismSerializer writes it as a string. The transient
 * Enum8 built at construction is what serialize(ByteOrder) writes. deserializeFrom reads one Enum8
 * back and rebuilds the value through SecurityMechanism.createFromValue. deserializeArrayFrom
 * takes consecutive SERIALIZED_BYTE_COUNT-byte chunks from one stream and decodes each chunk
 * separately.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SecurityMechanismBox(
    @Serializable(with = SecurityMechanismSerializer::class)
    val securityMechanism: SecurityMechanism
): StructureType {

    // Wire representation written by serialize(ByteOrder); not part of the kotlinx form
    @Transient
    private val _securityMechanism = Enum8(securityMechanism.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_securityMechanism)
    return stream.bytes
}

    companion object {

    /**
     * Must equal the byte length that serialize writes, which is one Enum8; deserializeArrayFrom
     * slices elements by it.
     */
    const val SERIALIZED_BYTE_COUNT: Int = 1

    fun deserializeArrayFrom(
        bytes: Array<Byte>,
        count: Int,
        byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<SecurityMechanismBox> {
        val list = ArrayList<SecurityMechanismBox>()
        val stream = StreamSerializableStream(bytes, byteOrder)
        // For count 3 the input is read as three back-to-back 1-byte chunks, at offsets 0, 1 and
        // 2.
        repeat(count) {
            list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
        }
        return list.toTypedArray()
    }

    fun deserializeFrom(
        bytes: Array<Byte>,
        byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): SecurityMechanismBox {
        val stream = StreamSerializableStream(bytes, byteOrder)
        return SecurityMechanismBox(
            SecurityMechanism.createFromValue(Enum8.deserializeFrom(stream).get())
        )
    }
    }
}
