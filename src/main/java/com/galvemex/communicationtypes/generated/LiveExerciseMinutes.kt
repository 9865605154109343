/*
 * Converts four exercise-minute counts to and from a fixed 8-byte binary layout. The constructor
 * wraps each Int in a UInt16 held in a transient field, and serialize writes those four in
 * declaration order through a StreamSerializableStream. The companion's deserializeFrom reads them
 * back in the same order, and deserializeArrayFrom splits a buffer into consecutive 8-byte
 * records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Structure type holding live exercise minutes, split into moderate and
 * vigorous exercise, each counted manually and automatically.
 */
@Serializable public data class LiveExerciseMinutes(
  public val moderateExerciseManual: Int,
  public val moderateExerciseAutomatic: Int,
  public val vigorousExerciseManual: Int,
  public val vigorousExerciseAutomatic: Int
) : StructureType {
  @Transient
  private val _moderateExerciseManual: UInt16 = UInt16(moderateExerciseManual)

  @Transient
  private val _moderateExerciseAutomatic: UInt16 = UInt16(moderateExerciseAutomatic)

  @Transient
  private val _vigorousExerciseManual: UInt16 = UInt16(vigorousExerciseManual)

  @Transient
  private val _vigorousExerciseAutomatic: UInt16 = UInt16(vigorousExerciseAutomatic)

  /**
   * The write order here must match the read order in deserializeFrom, or a round trip would swap
   * fields.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_moderateExerciseManual)
    stream.serialize(_moderateExerciseAutomatic)
    stream.serialize(_vigorousExerciseManual)
    stream.serialize(_vigorousExerciseAutomatic)
    return stream.getBytes()
  }

  public companion object {
    /** Size in bytes of one serialized structure (four UInt16 values). */
    public const val SERIALIZED_BYTE_COUNT: Int = 8

    /**
     * Reads four UInt16 values in order, taking little-endian unless told otherwise.
     */
    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder =
        ByteOrder.LITTLE_ENDIAN): LiveExerciseMinutes {
      val stream = StreamSerializableStream(bytes, byteOrder)
      return LiveExerciseMinutes(moderateExerciseManual =
          UInt16.deserializeFrom(stream).get(), moderateExerciseAutomatic =
          UInt16.deserializeFrom(stream).get(), vigorousExerciseManual =
          UInt16.deserializeFrom(stream).get(), vigorousExerciseAutomatic =
          UInt16.deserializeFrom(stream).get())
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<LiveExerciseMinutes> {
      val list = mutableListOf<LiveExerciseMinutes>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      for (i in 0 until count) {
        // Each record takes 8 bytes, matching SERIALIZED_BYTE_COUNT, so a count of 3 consumes 24
        // bytes and a count of 0 yields an empty array.
        list.add(deserializeFrom(stream.getBytes(8), byteOrder))
      }
      return list.toTypedArray()
    }
  }
}
