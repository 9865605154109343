/*
 * Holds seven activity and posture counters as a fixed binary record that is encoded through a
 * byte-order-aware stream and rebuilt from bytes. serialize and deserializeFrom handle the fields
 * in the same order, so reordering one side alone would shift every later value.
 * deserializeArrayFrom splits a buffer into consecutive fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LiveActivityTime(
  val lowActivity: Long,
  val mediumActivity: Long,
  val highActivity: Long,
  val noActivity: Long,
  val uprightPosition: Long,
  val recumbentPosition: Long,
  val offBodyDetection: Long
) : StructureType {

  // Binary wrappers used for the byte layout; not part of the serialized form
  @Transient
  private val _lowActivity = UInt32(lowActivity)
  @Transient
  private val _mediumActivity = UInt32(mediumActivity)
  @Transient
  private val _highActivity = UInt32(highActivity)
  @Transient
  private val _noActivity = UInt32(noActivity)
  @Transient
  private val _uprightPosition = UInt32(uprightPosition)
  @Transient
  private val _recumbentPosition = UInt32(recumbentPosition)
  @Transient
  private val _offBodyDetection = UInt32(offBodyDetection)

  /**
   * Writes the wrappers into a new stream in declaration order, using the caller's byte order.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
  val stream = StreamSerializableStream(byteOrder = byteOrder)

  stream.serialize(_lowActivity)
  stream.serialize(_mediumActivity)
  stream.serialize(_highActivity)
  stream.serialize(_noActivity)
  stream.serialize(_uprightPosition)
  stream.serialize(_recumbentPosition)
  stream.serialize(_offBodyDetection)

  return stream.getBytes()
}


  companion object {
      /**
       * Seven fields in 28 bytes gives four bytes per field; deserializeArrayFrom uses this size
       * to step from one record to the next.
       */
      const val SERIALIZED_BYTE_COUNT: Int = 28
      
      /**
       * The byte order defaults to little-endian, so a caller with big-endian data must pass it
       * explicitly.
       */
      fun deserializeFrom(bytes: Array<kotlin.Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): LiveActivityTime {
    val stream = StreamSerializableStream(bytes, byteOrder)

    val lowActivity = UInt32.deserializeFrom(stream).get()
    val mediumActivity = UInt32.deserializeFrom(stream).get()
    val highActivity = UInt32.deserializeFrom(stream).get()
    val noActivity = UInt32.deserializeFrom(stream).get()
    val uprightPosition = UInt32.deserializeFrom(stream).get()
    val recumbentPosition = UInt32.deserializeFrom(stream).get()
    val offBodyDetection = UInt32.deserializeFrom(stream).get()
     
   
  return LiveActivityTime(lowActivity,
  mediumActivity,
  highActivity,
  noActivity,
  uprightPosition,
  recumbentPosition,
  offBodyDetection
  )
  
  }
      
      fun deserializeArrayFrom(bytes: Array<kotlin.Byte>, count:kotlin.Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<LiveActivityTime> {
    val result = ArrayList<LiveActivityTime>()
    val stream = StreamSerializableStream(bytes, byteOrder)

    var i = 0
    while (i < count) {
      // Each pass requests one record's worth of bytes from the shared stream, so a count of 3
      // asks for 84 bytes in total. A count of zero or less returns an empty array.
      result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      i++
    }

    return result.toTypedArray()
  }
  }
}
