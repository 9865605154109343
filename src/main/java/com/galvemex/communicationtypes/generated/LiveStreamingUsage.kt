/*
 * Converts a record of seven Long usage counters to and from a fixed-length binary layout. Each
 * counter is also held as a UInt32 wrapper, and those wrappers are what get written to the stream.
 * serialize writes them in declaration order with the requested byte order. deserializeFrom reads
 * them back in that same order, and deserializeArrayFrom does this for consecutive fixed-size
 * records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LiveStreamingUsage(val mediaStreamer: Long, val btA2dp: Long, val btHfpPhone: Long, val btHfpVoiceAssistant: Long, val rogerSchool: Long, val rogerAdult: Long, val airstreamMic: Long): StructureType {
  /**
   * Transient keeps these wrappers out of kotlinx serialization, so that form holds only the Long
   * properties.
   */
  @Transient
  private val _mediaStreamer: UInt32 = UInt32(mediaStreamer)
  @Transient
  private val _btA2dp: UInt32 = UInt32(btA2dp)
  @Transient
  private val _btHfpPhone: UInt32 = UInt32(btHfpPhone)
  @Transient
  private val _btHfpVoiceAssistant: UInt32 = UInt32(btHfpVoiceAssistant)
  @Transient
  private val _rogerSchool: UInt32 = UInt32(rogerSchool)
  @Transient
  private val _rogerAdult: UInt32 = UInt32(rogerAdult)
  @Transient
  private val _airstreamMic: UInt32 = UInt32(airstreamMic)
  
  /**
   * The write order here is the wire layout, so deserializeFrom must read the fields in exactly
   * this sequence.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_mediaStreamer)
    stream.serialize(_btA2dp)
    stream.serialize(_btHfpPhone)
    stream.serialize(_btHfpVoiceAssistant)
    stream.serialize(_rogerSchool)
    stream.serialize(_rogerAdult)
    stream.serialize(_airstreamMic)
    return stream.bytes
  }
  
  companion object {
    /**
     * The byte order defaults to little endian, so data written with another order needs that
     * order passed explicitly.
     */
    fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): LiveStreamingUsage {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val mediaStreamer = UInt32.deserializeFrom(stream).get()
      val btA2dp = UInt32.deserializeFrom(stream).get()
      val btHfpPhone = UInt32.deserializeFrom(stream).get()
      val btHfpVoiceAssistant = UInt32.deserializeFrom(stream).get()
      val rogerSchool = UInt32.deserializeFrom(stream).get()
      val rogerAdult = UInt32.deserializeFrom(stream).get()
      val airstreamMic = UInt32.deserializeFrom(stream).get()
      return LiveStreamingUsage(mediaStreamer, btA2dp, btHfpPhone, btHfpVoiceAssistant, rogerSchool, rogerAdult, airstreamMic)
    }
    
    fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<LiveStreamingUsage> {
      val result =  mutableListOf<LiveStreamingUsage>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      for (index in 0 until count) {
        // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream and decodes
        // them on their own; for a count of 3 this reads bytes 0 to 83.
        result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return result.toTypedArray()
    }
    
    /**
     * This must equal the length serialize produces, which is seven 32-bit fields, 7 × 4 = 28.
     */
    const val SERIALIZED_BYTE_COUNT = 28
    
  }
  
}
