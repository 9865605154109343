/*
 * Holds one atomic access state and two access ids, and converts them to and from raw bytes in a
 * chosen byte order. The constructor wraps each value in a transient wire wrapper, and serialize
 * writes those wrappers into one stream. deserializeFrom reads the values back in the same order.
 * deserializeArrayFrom cuts a buffer into fixed-size records and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AtomicAccessStateDescriptor(
    val aaState: AtomicAccessState,
    val persistentAccessId: Int,
    val volatileAccessId: Int,
) : StructureType {

    /**
     * These wrappers are built once from the constructor values and left out of kotlinx
     * serialization; serialize writes only these.
     */
    @Transient
    private val _aaState = Enum8(aaState.value)

    @Transient
    private val _persistentAccessId = UInt16(persistentAccessId)

    @Transient
    private val _volatileAccessId = UInt16(volatileAccessId)

    /**
     * Write order must match the read order in deserializeFrom, or the two ids would swap on
     * decode.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_aaState)
        stream.serialize(_persistentAccessId)
        stream.serialize(_volatileAccessId)

        return stream.bytes
    }

    companion object {
        /**
         * The size of one encoded record; deserializeArrayFrom takes this many bytes per element.
         */
        internal const val SERIALIZED_BYTE_COUNT = 5

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<AtomicAccessStateDescriptor> =
            mutableListOf<AtomicAccessStateDescriptor>().also {
                val stream = StreamSerializableStream(bytes, byteOrder)

                // With a count of 3, records come from bytes 0–4, 5–9 and 10–14; a count of 0
                // gives an empty array.
                for (i in 0 until count) {
                    it.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
                }
            }.toTypedArray()

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): AtomicAccessStateDescriptor =

            StreamSerializableStream(bytes, byteOrder).let {
                // Named arguments are evaluated as written, each reading the next value from the
                // stream.
                AtomicAccessStateDescriptor(
                    aaState = AtomicAccessState.createFromValue(Enum8.deserializeFrom(it).get()),
                    persistentAccessId = UInt16.deserializeFrom(it).get(),
                    volatileAccessId = UInt16.deserializeFrom(it).get()
                )
            }
    }
}
