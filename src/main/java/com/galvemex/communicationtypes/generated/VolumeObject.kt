/*
 * Holds one signed volume step and converts it to and from wire bytes. serialize writes the step
 * through a StreamSerializableStream in the byte order asked for. The companion rebuilds one
 * object from bytes, or rebuilds several by slicing the buffer into chunks of
 * SERIALIZED_BYTE_COUNT bytes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Values for Volume to show the current volume step.
 *
 * @property currentStep Volume step index.
 */
@Serializable
public data class VolumeObject(
    public val currentStep: Byte,
) : StructureType {
    // Wire representation of currentStep; not part of the serialized form
    @Transient
    private val _currentStep: SInt8 = SInt8(currentStep)

    override fun serialize(byteOrder: ByteOrder): kotlin.Array<kotlin.Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // The transient wrapper is written rather than the raw Byte, so it alone decides the wire
        // form.
        stream.serialize(_currentStep)

        return stream.bytes
    }

    public companion object {
        public fun deserializeFrom(
            bytes: kotlin.Array<kotlin.Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): VolumeObject {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Reads the step from the start of the buffer; only this one value is taken.
            val currentStep = SInt8.deserializeFrom(stream)

            return VolumeObject(
                currentStep = currentStep.get(),
            )
        }

        public fun deserializeArrayFrom(
            bytes: kotlin.Array<kotlin.Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): kotlin.Array<VolumeObject> {
            val array = ArrayList<VolumeObject>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes. For example, count 3 over
            // three bytes yields three objects, one per byte, and count 0 skips the loop and
            // returns an empty array.
            for (i in 0 until count) {
                val data = stream.getBytes(SERIALIZED_BYTE_COUNT)
                // Each chunk is decoded on its own stream, so one item's read cannot run into the
                // next.
                val item = deserializeFrom(data, byteOrder)

                array.add(item)
            }

            return array.toTypedArray()
        }

        /**
         * The step the array reader advances by for each item; it has to match the number of bytes
         * serialize writes.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1
    }
}
