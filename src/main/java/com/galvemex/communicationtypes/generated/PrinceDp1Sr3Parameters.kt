/*
 * Defines a fixed 22-byte wire layout for a parameter record and converts between it and a typed
 * Kotlin object. On construction, each field is turned once into its wire type. serialize() writes
 * these in declaration order. The companion reads the same order back, either for one record or
 * for a run of consecutive records. Writer and readers must agree on both field order and byte
 * order, since the bytes carry no tags or length prefix.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Q0_15
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PrinceDp1Sr3Parameters(
    val transitionTime: Q0_15,
    val alphaAtMaxSpl: Q0_15,
    val alphaAtMinSpl: Q0_15,
    val adaptiveAlphaSlope: Q0_15,
    val adaptiveAlphaIntercept: Q0_15,
    val haProCutOffMinBinDb: Q0_15,
    val haProCutOffMaxBinDb: Q0_15,
    val adaptiveHaProSlope: Q0_15,
    val adaptiveHaProIntercept: Q0_15,
    val compOutStopBin: Short,
    val hfRemStartBin: Short,
    val fcStopBin: Short,
    val enableSr3: Boolean) : com.galvemex.communicationtypes.controller.StructureType {
  // Wire representations of the fields, written in order by serialize()
  @Transient
  private val _transitionTime: SInt16 = transitionTime.rawValue
  @Transient
  private val _alphaAtMaxSpl: SInt16 = alphaAtMaxSpl.rawValue
  @Transient
  private val _alphaAtMinSpl: SInt16 = alphaAtMinSpl.rawValue
  @Transient
  private val _adaptiveAlphaSlope: SInt16 = adaptiveAlphaSlope.rawValue
  @Transient
  private val _adaptiveAlphaIntercept: SInt16 = adaptiveAlphaIntercept.rawValue
  @Transient
  private val _haProCutOffMinBinDb: SInt16 = haProCutOffMinBinDb.rawValue
  @Transient
  private val _haProCutOffMaxBinDb: SInt16 = haProCutOffMaxBinDb.rawValue
  @Transient
  private val _adaptiveHaProSlope: SInt16 = adaptiveHaProSlope.rawValue
  @Transient
  private val _adaptiveHaProIntercept: SInt16 = adaptiveHaProIntercept.rawValue
  /**
   * The three bin fields are Short in Kotlin but go out as UInt8. This wrapping is where the Short
   * meets the one-byte wire type.
   */
  @Transient
  private val _compOutStopBin: UInt8 = UInt8(compOutStopBin)
  @Transient
  private val _hfRemStartBin: UInt8 = UInt8(hfRemStartBin)
  @Transient
  private val _fcStopBin: UInt8 = UInt8(fcStopBin)
  @Transient
  private val _enableSr3: Bool8 = Bool8(enableSr3)

  /**
   * The caller must pass the byte order explicitly here. The readers default to LITTLE_ENDIAN, so
   * a round trip only matches when both sides use the same order.
   */
  override fun serialize(byteOrder: com.galvemex.communicationtypes.controller.ByteOrder): Array<kotlin.Byte>
  {
      // A fresh stream is created on every call, so repeated calls on the same instance give
      // independent byte arrays.
      val stream = StreamSerializableStream(byteOrder = byteOrder)
      stream.serialize(_transitionTime)
      stream.serialize(_alphaAtMaxSpl)
      stream.serialize(_alphaAtMinSpl)
      stream.serialize(_adaptiveAlphaSlope)
      stream.serialize(_adaptiveAlphaIntercept)
      stream.serialize(_haProCutOffMinBinDb)
      stream.serialize(_haProCutOffMaxBinDb)
      stream.serialize(_adaptiveHaProSlope)
      stream.serialize(_adaptiveHaProIntercept)
      stream.serialize(_compOutStopBin)
      stream.serialize(_hfRemStartBin)
      stream.serialize(_fcStopBin)
      stream.serialize(_enableSr3)
      return stream.bytes
  }

  companion object {
    /**
     * 22 is nine SInt16 fields at 2 bytes (18), plus three UInt8 at 1 byte (3), plus one Bool8
     * (1). Adding, removing or retyping a field must update this value, or deserializeArrayFrom
     * will slice at the wrong offsets.
     */
    const val SERIALIZED_BYTE_COUNT: Int = 22

    fun deserializeFrom(
      bytes: Array<kotlin.Byte>,
      byteOrder: com.galvemex.communicationtypes.controller.ByteOrder =
          com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN): PrinceDp1Sr3Parameters
    {
      val stream =
          com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
      // The reads consume the stream sequentially. Their order must mirror serialize(), because
      // each value is located only by its position.
      val transitionTime = Q0_15(SInt16.deserializeFrom(stream))
      val alphaAtMaxSpl = Q0_15(SInt16.deserializeFrom(stream))
      val alphaAtMinSpl = Q0_15(SInt16.deserializeFrom(stream))
      val adaptiveAlphaSlope = Q0_15(SInt16.deserializeFrom(stream))
      val adaptiveAlphaIntercept = Q0_15(SInt16.deserializeFrom(stream))
      val haProCutOffMinBinDb = Q0_15(SInt16.deserializeFrom(stream))
      val haProCutOffMaxBinDb = Q0_15(SInt16.deserializeFrom(stream))
      val adaptiveHaProSlope = Q0_15(SInt16.deserializeFrom(stream))
      val adaptiveHaProIntercept = Q0_15(SInt16.deserializeFrom(stream))
      // .get() unwraps the wire value back to the Short stored in the constructor.
      val compOutStopBin = UInt8.deserializeFrom(stream).get()
      val hfRemStartBin = UInt8.deserializeFrom(stream).get()
      val fcStopBin = UInt8.deserializeFrom(stream).get()
      val enableSr3 = Bool8.deserializeFrom(stream).get()
      return PrinceDp1Sr3Parameters(
          transitionTime,
          alphaAtMaxSpl,
          alphaAtMinSpl,
          adaptiveAlphaSlope,
          adaptiveAlphaIntercept,
          haProCutOffMinBinDb,
          haProCutOffMaxBinDb,
          adaptiveHaProSlope,
          adaptiveHaProIntercept,
          compOutStopBin,
          hfRemStartBin,
          fcStopBin,
          enableSr3)
    }

    /**
     * Decodes count records packed back to back, with no separator or header between them.
     */
    fun deserializeArrayFrom(
      bytes: Array<kotlin.Byte>,
      count: Int,
      byteOrder: com.galvemex.communicationtypes.controller.ByteOrder =
          com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN):
          Array<PrinceDp1Sr3Parameters>
    {
      val list = ArrayList<PrinceDp1Sr3Parameters>()
      val stream =
          com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)

      // A count of zero skips the loop and yields an empty array.
      repeat(count) {
        // Each call to getBytes takes the next 22-byte slice. That slice is decoded through
        // deserializeFrom with its own stream, so record k starts at byte offset 22·k, for example
        // offset 44 for the third record.
        list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }

      // The result keeps the same order as the records in the input bytes.
      return list.toTypedArray()
    }
  }
}
