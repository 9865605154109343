/*
 * Holds a silent flag and a signed byte progressive level and converts them to and from bytes.
 * Each value is wrapped at construction in a Bool8 or SInt8 helper. serialize writes silent and
 * then the level into a StreamSerializableStream. The companion reads them back in that same
 * order, either as one record or as a run of fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class SetProgressiveLevelAction(public val silent: Boolean, public val progressiveLevel: Byte) : StructureType {
  /**
   * Transient keeps this wrapper out of kotlinx serialization, because it is rebuilt from the
   * constructor value.
   */
  @Transient
  private val _silent: Bool8 = Bool8(value = silent)

  @Transient
  private val _progressiveLevel: SInt8 = SInt8(value = progressiveLevel)

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || this::class != other::class) {
      return false
    }

    other as SetProgressiveLevelAction

    if (silent != other.silent) {
      return false
    }
    if (progressiveLevel != other.progressiveLevel) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int {
    var result = silent.hashCode()
    result = 31 * result + progressiveLevel.hashCode()
    return result
  }

  public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    // Write order must match the read order in deserializeFrom, or the two values would swap on a
    // round trip.
    stream.serialize(_silent)
    stream.serialize(_progressiveLevel)
    return stream.getBytes()
  }

  public companion object {
    /**
     * Record stride for array reads, so a count of 3 takes bytes 0–1, 2–3 and 4–5.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 2

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<SetProgressiveLevelAction> {
      val deserializedArray = ArrayList<SetProgressiveLevelAction>()

      val stream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)

      // A count of 0 yields an empty array; each record gets its own stream in deserializeFrom.
      for (i in 0 until count) {
        val itemBytes = stream.getBytes(sizeBytes = SERIALIZED_BYTE_COUNT)
        val deserializedItem = SetProgressiveLevelAction.deserializeFrom(bytes = itemBytes, byteOrder =
            byteOrder)
        deserializedArray.add(deserializedItem)
      }

      return deserializedArray.toTypedArray()
    }

    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SetProgressiveLevelAction {
      val stream = StreamSerializableStream(inputBytes = bytes, byteOrder = byteOrder)

      val silent = Bool8.deserializeFrom(stream).get()

      val progressiveLevel = SInt8.deserializeFrom(stream).get()

      return SetProgressiveLevelAction(
          silent,
          progressiveLevel,
        )
    }
  }
}
