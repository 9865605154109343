package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.semantictypes.UnixTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
  Defines the UNIX time (seconds elapsed since 00:00:00 UTC, January 1, 1970, Epoch) of the device boot.
*/
@Serializable
data class UnixTimeOfBoot(

  /**
   * Number of seconds elapsed since 00:00:00 UTC, January 1, 1970, Epoch, i.e., UNIX time of a device start (boot).
   */
  val timeStamp: UnixTime
): StructureType {
  /* Raw value written by serialize; not part of the serialized descriptor. */
  @Transient
  private val _timeStamp = timeStamp.rawValue

  companion object {
    fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UnixTimeOfBoot> {
      val list = ArrayList<UnixTimeOfBoot>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      for (i in 0 until count) {
        // Each element is read from the next SERIALIZED_BYTE_COUNT bytes of one shared stream, so
        // records are expected back to back with no padding. A count of 0 gives an empty array.
        list += deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
      }
      return list.toTypedArray()
    }

    fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UnixTimeOfBoot {
      val stream = StreamSerializableStream(bytes, byteOrder)
      // The single UInt32 is read in the given byte order. In little-endian, bytes 01 00 00 00
      // give 1 second after the epoch.
      val timeStamp = UnixTime(UInt32.deserializeFrom(stream));

      return UnixTimeOfBoot(
        timeStamp = timeStamp
      )
    }

    /**
     * One UInt32 field, so four bytes per record.
     */
    const val SERIALIZED_BYTE_COUNT = 4
  }

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    // Writes the raw value captured when the object was built.
    stream.serialize(_timeStamp)
    return stream.getBytes()
  }
}
