/*
 * Holds a count and an accumulated latency, and turns them into a byte array or reads them back in
 * a chosen byte order. Each field is wrapped in a fixed-width wire type when the object is built.
 * deserializeArrayFrom cuts a buffer into equal-size records and parses each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient




@Serializable
data class DoubleTapStats  constructor(
val count : Int,
val accumulatedLatency : Long
): StructureType {
override fun toString(): String {
return "DoubleTapStats(count=$count, accumulatedLatency=$accumulatedLatency)"
}

// Wire-format wrappers, not part of the kotlinx serial form
@Transient private val _count = UInt16(count)
@Transient private val _accumulatedLatency = UInt32(accumulatedLatency)


/**
 * The order of writes here sets the wire layout, and deserializeFrom must read the fields in this
 * same order.
 */
override fun serialize(byteOrder: ByteOrder): Array<Byte> {
val stream = StreamSerializableStream(byteOrder = byteOrder)
stream.serialize(_count)
stream.serialize(_accumulatedLatency)
return stream.getBytes()
}
companion object {
/**
 * This is the step used to cut each record in deserializeArrayFrom, so it must change whenever the
 * fields change.
 */
const val SERIALIZED_BYTE_COUNT = 6

fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DoubleTapStats {
val stream = StreamSerializableStream(bytes, byteOrder)
return DoubleTapStats(
count = UInt16.deserializeFrom(stream).get().toInt(),
accumulatedLatency = UInt32.deserializeFrom(stream).get().toLong()
)
}


fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DoubleTapStats> {
val result = ArrayList<DoubleTapStats>()
val stream = StreamSerializableStream(bytes, byteOrder)
// Each pass takes the next SERIALIZED_BYTE_COUNT bytes, so a count of 3 reads 18 bytes from the
// start of bytes.
for (i in 0 until count) {
result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
}
return result.toTypedArray()
}
}
}
