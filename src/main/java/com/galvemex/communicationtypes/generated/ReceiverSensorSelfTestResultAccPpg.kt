/*
 * Holds the four pass/fail flags from an accelerometer and PPG sensor self-test and converts them
 * to and from bytes. Each flag is mirrored in a transient Bool8 that serialize writes in
 * declaration order. deserializeFrom reads Bool8 values back in that same order, and
 * deserializeArrayFrom repeats this over fixed-size slices of a larger buffer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Result of Receiver Sensor Self Test.
 */
@Serializable
data class ReceiverSensorSelfTestResultAccPpg(
    val accelerometerI2cCommunicationOk: Boolean,
    val accelerometerSelftestOk: Boolean,
    val ppgI2cCommunicationOk: Boolean,
    val ppgSelftestOk: Boolean) : StructureType {

    @Transient private val _accelerometerI2cCommunicationOk: Bool8 = Bool8(accelerometerI2cCommunicationOk)
    @Transient private val _accelerometerSelftestOk: Bool8 = Bool8(accelerometerSelftestOk)
    @Transient private val _ppgI2cCommunicationOk: Bool8 = Bool8(ppgI2cCommunicationOk)
    @Transient private val _ppgSelftestOk: Bool8 = Bool8(ppgSelftestOk)


    companion object {
        // Byte length of one record, which deserializeArrayFrom uses to cut each element's slice.
        // It must match what serialize writes for the four Bool8 fields.
        const val SERIALIZED_BYTE_COUNT : Int = 4

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : ReceiverSensorSelfTestResultAccPpg {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // The reads must follow the field order used in serialize, or one sensor's flag would
            // land in another's field.
            val accelerometerI2cCommunicationOk = Bool8.deserializeFrom(stream).get()
            val accelerometerSelftestOk = Bool8.deserializeFrom(stream).get()
            val ppgI2cCommunicationOk = Bool8.deserializeFrom(stream).get()
            val ppgSelftestOk = Bool8.deserializeFrom(stream).get()

            return ReceiverSensorSelfTestResultAccPpg(
                    accelerometerI2cCommunicationOk, 
                    accelerometerSelftestOk, 
                    ppgI2cCommunicationOk, 
                    ppgSelftestOk)
        }


        // A count of 0 yields an empty array. For example, a count of 3 reads bytes 0-3, 4-7 and
        // 8-11 of the buffer.
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : Array<ReceiverSensorSelfTestResultAccPpg> {
            val list = ArrayList<ReceiverSensorSelfTestResultAccPpg>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for(i in 0 until count) {
                // Each record is parsed from its own slice with the same byte order, so its reads
                // stay within its own bytes.
                val value = ReceiverSensorSelfTestResultAccPpg.deserializeFrom(stream.getBytes(ReceiverSensorSelfTestResultAccPpg.SERIALIZED_BYTE_COUNT), byteOrder)
                list.add(value)
            }
            return list.toTypedArray()
        }

    }

    /**
     * Writes the wrappers in the same order that deserializeFrom reads them.
     */
    override fun serialize(byteOrder: ByteOrder) : Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_accelerometerI2cCommunicationOk)
        stream.serialize(_accelerometerSelftestOk)
        stream.serialize(_ppgI2cCommunicationOk)
        stream.serialize(_ppgSelftestOk)
        return stream.getBytes()
    }
}
