/*
 * Holds five operation-time counters and converts them to and from a fixed binary layout through
 * StreamSerializableStream. The Long values are wrapped as UInt32 once at construction and written
 * in order by serialize. deserializeFrom reads one record back, and deserializeArrayFrom slices a
 * buffer into consecutive fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class DataLoggingProgressiveLevel(
  public val totalSecondsOfOperation: Array<Long>,
) : StructureType {
  @Transient
  private val _totalSecondsOfOperation: Array<UInt32> = totalSecondsOfOperation.map { UInt32(it) }.toTypedArray()

  public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(
      byteOrder = byteOrder,
    )
    // Values are written in array order, using the byte order the caller supplies.
    stream.serializeArray(_totalSecondsOfOperation, TOTAL_SECONDS_OF_OPERATION_COUNT)

    return stream.getBytes()
  }

  override fun toString(): String =
    "DataLoggingProgressiveLevel(totalSecondsOfOperation=${totalSecondsOfOperation.contentToString()})"

  /**
   * A data class compares array properties by reference, so equals and hashCode are overridden to
   * compare element contents.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as DataLoggingProgressiveLevel

    if (!totalSecondsOfOperation.contentEquals(other.totalSecondsOfOperation)) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (totalSecondsOfOperation?.contentHashCode() ?: 0)
    return result
  }

  public companion object {
    public const val TOTAL_SECONDS_OF_OPERATION_COUNT: Int = 5

    /**
     * 20 bytes per record, consistent with five 4-byte values; deserializeArrayFrom steps through
     * a buffer by this size.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 20

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<DataLoggingProgressiveLevel> {
      val list = ArrayList<DataLoggingProgressiveLevel>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      // Each pass takes the next 20 bytes, so a count of 3 consumes bytes 0–59, and a count of 0
      // returns an empty array.
      repeat(count) {
        list.add(
          deserializeFrom(
            bytes = stream.getBytes(SERIALIZED_BYTE_COUNT),
            byteOrder = byteOrder,
          ),
        )
      }

      return list.toTypedArray()
    }

    public fun deserializeFrom(
      bytes: Array<Byte>,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): DataLoggingProgressiveLevel {
      val stream = StreamSerializableStream(bytes, byteOrder)

      return DataLoggingProgressiveLevel(
        totalSecondsOfOperation =
          UInt32.deserializeArrayFrom(stream, TOTAL_SECONDS_OF_OPERATION_COUNT).get(),
      )
    }
  }
}
