/*
 * Converts a single scenario foreign key to and from a one-byte binary record: serialize writes
 * the key's raw UInt8 to a stream, and the companion rebuilds records one at a time or as a packed
 * run.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey

@kotlinx.serialization.Serializable
data class HdSituationCluster (
  val scenarioForeignKey: ForeignKey
):
  StructureType
{
  override fun serialize (byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)

    // Writes the raw value captured at construction, not the ForeignKey object itself.
    stream.serialize(_scenarioForeignKey)

    return stream.getBytes()
  }

  // Raw value used for the binary form; excluded from kotlinx serialization.
  @kotlinx.serialization.Transient
  private val _scenarioForeignKey: UInt8 = scenarioForeignKey.rawValue;


  companion object {
    /**
     * Fixed record width in bytes; deserializeArrayFrom uses it to slice out each element.
     */
    const val SERIALIZED_BYTE_COUNT: Int = 1

    public fun deserializeFrom (bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HdSituationCluster {
      val stream = StreamSerializableStream(bytes, byteOrder)

      return HdSituationCluster(
        ForeignKey(UInt8.deserializeFrom(stream = stream))
      )
    }

    /**
     * Each pass takes the next SERIALIZED_BYTE_COUNT bytes from one shared stream, so count 3
     * consumes bytes 0, 1 and 2 in order; count 0 yields an empty array.
     */
    public fun deserializeArrayFrom (bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<HdSituationCluster> {
      val result = ArrayList<HdSituationCluster>()
      val stream = StreamSerializableStream(bytes, byteOrder)

      repeat (count) {
        result.add(
          deserializeFrom(bytes = stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder)
        )
      }

      return result.toTypedArray()
    }
  }
}
