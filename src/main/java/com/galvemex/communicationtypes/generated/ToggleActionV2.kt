/*
 * Holds a toggle action as a silent flag plus a signed byte increment and converts it to and from
 * bytes. serialize wraps each field in its Bool8 or SInt8 wrapper and writes them into a
 * StreamSerializableStream, silent first. deserializeFrom reads them back in that same order, so
 * the two must stay in step. deserializeArrayFrom decodes count records by taking
 * SERIALIZED_BYTE_COUNT bytes per record from one shared stream.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ToggleActionV2(val silent: Boolean, val increment: Byte) : StructureType {

    /**
     * Excluded from kotlinx serialization; built from the constructor value and used by serialize
     * for the binary form.
     */
    @Transient
    private val _silent: Bool8 = Bool8(this.silent)

    @Transient
    private val _increment: SInt8 = SInt8(this.increment)

    override fun toString(): String {
        return "ToggleActionV2(silent=${this.silent}, increment=${this.increment})"
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val byteStream = StreamSerializableStream(byteOrder = byteOrder)

        byteStream.serialize(this._silent)
        byteStream.serialize(this._increment)

        return byteStream.bytes
    }

    companion object {

        /**
         * Bytes per record in deserializeArrayFrom; must equal what the Bool8 and SInt8 fields
         * write together, or records are sliced at the wrong boundaries.
         */
        const val SERIALIZED_BYTE_COUNT = 2

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ToggleActionV2> {
            val deserialized = ArrayList<ToggleActionV2>()

            val byteStream = StreamSerializableStream(bytes, byteOrder)
            // A count of zero returns an empty array without reading any bytes.
            for (i in 0 until count) {
                deserialized.add(
                    deserializeFrom(
                        byteStream.getBytes(
                            SERIALIZED_BYTE_COUNT
                        ),
                        byteOrder
                    )
                )
            }

            return deserialized.toTypedArray()
        }

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): ToggleActionV2 {

            val byteStream = StreamSerializableStream(bytes, byteOrder)

            return ToggleActionV2(

                silent = Bool8.deserializeFrom(byteStream).get(),
                increment = SInt8.deserializeFrom(byteStream).get()

            )
        }
    }
}
