/*
 * Holds two signed 16-bit temperature readings and converts them to and from a 4-byte binary form
 * in a chosen byte order, little-endian by default. Each Short is wrapped in an SInt16 at
 * construction, and serialize writes those wrappers in field order. deserializeFrom reads them
 * back in that same order, so the two must stay aligned. deserializeArrayFrom cuts consecutive
 * 4-byte slices from one stream and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HeartRateMeasurementsTemperatureTable(
    val temperatureBte: kotlin.Short,
    val temperatureIte: kotlin.Short,
) : StructureType {
    /**
     * Transient keeps the wrappers out of kotlinx serialization, so only the two Short properties
     * are serialized.
     */
    @Transient
    private val _temperatureBte: SInt16 =
        SInt16(temperatureBte)
    @Transient
    private val _temperatureIte: SInt16 =
        SInt16(temperatureIte)

    companion object {
        const val SERIALIZED_BYTE_COUNT: kotlin.Int = 4

        fun deserializeArrayFrom(
            bytes: Array<kotlin.Byte>,
            count: kotlin.Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<HeartRateMeasurementsTemperatureTable> {
            val result = mutableListOf<HeartRateMeasurementsTemperatureTable>()
            val bytesStream = StreamSerializableStream(bytes, byteOrder)

            // Each pass takes the next 4 bytes, so a count of 3 consumes bytes 0 to 11.
            repeat(count) { result.add(deserializeFrom(bytesStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)) }

            return result.toTypedArray()
        }

        fun deserializeFrom(
            bytes: Array<kotlin.Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): HeartRateMeasurementsTemperatureTable {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Reads bte before ite, matching the order serialize writes them.
            val temperatureBte = SInt16.deserializeFrom(stream).get()
            val temperatureIte = SInt16.deserializeFrom(stream).get()
            return HeartRateMeasurementsTemperatureTable(temperatureBte, temperatureIte)
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<kotlin.Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_temperatureBte)
        stream.serialize(_temperatureIte)
        return stream.getBytes()
    }

}
