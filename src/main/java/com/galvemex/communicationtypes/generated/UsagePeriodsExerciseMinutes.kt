/*
 * Holds four exercise-minute counts and converts them to and from an 8-byte record of four 16-bit
 * fields, ordered moderate manual, moderate automatic, vigorous manual, vigorous automatic. Each
 * Int is wrapped in a UInt16 on construction, and serialize writes those wrappers in the chosen
 * byte order. deserializeFrom reads the fields back in the same order, and deserializeArrayFrom
 * decodes consecutive records from one buffer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UsagePeriodsExerciseMinutes(
  val moderateExerciseManual: Int,
  val moderateExerciseAutomatic: Int,
  val vigorousExerciseManual: Int,
  val vigorousExerciseAutomatic: Int
) : StructureType {
  /**
   * Transient, so kotlinx.serialization encodes only the four constructor Int properties and not
   * these wrappers.
   */
  @Transient
  private val _moderateExerciseManual = UInt16(moderateExerciseManual)

  @Transient
  private val _moderateExerciseAutomatic = UInt16(moderateExerciseAutomatic)

  @Transient
  private val _vigorousExerciseManual = UInt16(vigorousExerciseManual)

  @Transient
  private val _vigorousExerciseAutomatic = UInt16(vigorousExerciseAutomatic)

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_moderateExerciseManual)
    stream.serialize(_moderateExerciseAutomatic)
    stream.serialize(_vigorousExerciseManual)
    stream.serialize(_vigorousExerciseAutomatic)
    return stream.getBytes()
  }

  companion object {
    /**
     * Four UInt16 fields at two bytes each; deserializeArrayFrom steps by this amount per record,
     * so it must match the field list.
     */
    const val SERIALIZED_BYTE_COUNT: Int = 8

    fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<UsagePeriodsExerciseMinutes> {
      val list = ArrayList<UsagePeriodsExerciseMinutes>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      for (i in 0 until count) {
        // Each pass takes the next 8 bytes, so record i = 2 comes from bytes 16 to 23.
        list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return list.toTypedArray()
    }

    fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        UsagePeriodsExerciseMinutes {
      val stream = StreamSerializableStream(bytes, byteOrder)
      // Reads follow serialize's field order because the record carries no field tags.
      val moderateExerciseManual = UInt16.deserializeFrom(stream)
      val moderateExerciseAutomatic = UInt16.deserializeFrom(stream)
      val vigorousExerciseManual = UInt16.deserializeFrom(stream)
      val vigorousExerciseAutomatic = UInt16.deserializeFrom(stream)
      return UsagePeriodsExerciseMinutes(moderateExerciseManual.get(),
          moderateExerciseAutomatic.get(), vigorousExerciseManual.get(),
          vigorousExerciseAutomatic.get())
    }
  }
}
