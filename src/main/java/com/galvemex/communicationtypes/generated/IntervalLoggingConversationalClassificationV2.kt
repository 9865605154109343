/*
 * Holds ten per-interval classification values and converts them to and from a fixed 10-byte
 * binary record. Each Short constructor value is wrapped in a UInt8 kept in a transient field, so
 * kotlinx serialization sees only the Short properties, while the binary path uses the wrappers.
 * serialize writes the wrappers into a StreamSerializableStream and deserializeFrom reads them
 * back in the same order, so the field order in the two methods must stay matched.
 * deserializeArrayFrom cuts a byte array into consecutive 10-byte chunks and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class IntervalLoggingConversationalClassificationV2(
  val classConvOneOnOne: Short,
  val classConvSmallGroup: Short,
  val classConvLargeGroup: Short,
  val classConvNoise: Short,
  val classNoise: Short,
  val classMusic: Short,
  val classQuiet: Short,
  val classAutoStereoZoom: Short,
  val backgroundMusic: Short,
  val mixedClass: Short
) : StructureType {
  @Transient
  private val _classConvOneOnOne = UInt8(classConvOneOnOne)
  @Transient
  private val _classConvSmallGroup = UInt8(classConvSmallGroup)
  @Transient
  private val _classConvLargeGroup = UInt8(classConvLargeGroup)
  @Transient
  private val _classConvNoise = UInt8(classConvNoise)
  @Transient
  private val _classNoise = UInt8(classNoise)
  @Transient
  private val _classMusic = UInt8(classMusic)
  @Transient
  private val _classQuiet = UInt8(classQuiet)
  @Transient
  private val _classAutoStereoZoom = UInt8(classAutoStereoZoom)
  @Transient
  private val _backgroundMusic = UInt8(backgroundMusic)
  @Transient
  private val _mixedClass = UInt8(mixedClass)

  /**
   * Writes the wrappers in declaration order, matching the read order in deserializeFrom; swapping
   * any two lines here would silently swap those fields after a round trip.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_classConvOneOnOne)
    stream.serialize(_classConvSmallGroup)
    stream.serialize(_classConvLargeGroup)
    stream.serialize(_classConvNoise)
    stream.serialize(_classNoise)
    stream.serialize(_classMusic)
    stream.serialize(_classQuiet)
    stream.serialize(_classAutoStereoZoom)
    stream.serialize(_backgroundMusic)
    stream.serialize(_mixedClass)
    return stream.bytes
  }

  companion object {
    /**
     * One byte per UInt8 field; deserializeArrayFrom uses this as the stride between records, so
     * it must change whenever a field is added or removed.
     */
    const val SERIALIZED_BYTE_COUNT = 10

    fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): IntervalLoggingConversationalClassificationV2 {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val classConvOneOnOne = UInt8.deserializeFrom(stream).get()
      val classConvSmallGroup = UInt8.deserializeFrom(stream).get()
      val classConvLargeGroup = UInt8.deserializeFrom(stream).get()
      val classConvNoise = UInt8.deserializeFrom(stream).get()
      val classNoise = UInt8.deserializeFrom(stream).get()
      val classMusic = UInt8.deserializeFrom(stream).get()
      val classQuiet = UInt8.deserializeFrom(stream).get()
      val classAutoStereoZoom = UInt8.deserializeFrom(stream).get()
      val backgroundMusic = UInt8.deserializeFrom(stream).get()
      val mixedClass = UInt8.deserializeFrom(stream).get()

      return IntervalLoggingConversationalClassificationV2(classConvOneOnOne, classConvSmallGroup, classConvLargeGroup, classConvNoise, classNoise, classMusic, classQuiet, classAutoStereoZoom, backgroundMusic, mixedClass)
    }

    /**
     * Decodes count records laid end to end, for example count 3 over bytes 0–9, 10–19 and 20–29;
     * count 0 returns an empty array.
     */
    fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<IntervalLoggingConversationalClassificationV2> {
      val result = ArrayList<IntervalLoggingConversationalClassificationV2>()

      val data = StreamSerializableStream(bytes, byteOrder)
      for (i in 0 until count) {
        // Each getBytes call on the shared stream takes the next ten bytes, and each chunk is
        // decoded independently by deserializeFrom.
        result.add(deserializeFrom(data.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }

      return result.toTypedArray()
    }
  }
}
