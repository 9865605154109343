/*
 * Converts a record made of a feature code and a history of activity values to bytes and back
 * through a shared stream helper. At construction the typed fields are turned into raw Enum8 and
 * SInt8 wrappers, and serialize writes these wrappers in order. The companion reads the same
 * layout back, either as one record or as several records in a row from one buffer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.ActivityValue
import com.galvemex.communicationtypes.semantictypes.toActivityValueArray
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class FeatureActivityHistory
constructor(
  public val featureType: Feature,
  public val averageValueHistory: Array<ActivityValue>
) : StructureType {

  // Istream serializables
  @Transient
  private val _featureType = Enum8(featureType.value)
  @Transient
  private val _averageValueHistory: Array<SInt8> =
      averageValueHistory.map { it.rawValue }.toTypedArray()

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_featureType)
    // The count written is the constant 16, not the array's own length, which matches the count
    // deserializeFrom reads.
    stream.serializeArray(_averageValueHistory, AVERAGE_VALUE_HISTORY_COUNT)
    return stream.bytes
  }

  // Arrays are compared and hashed by content
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as FeatureActivityHistory

    if (featureType != other.featureType) return false
    if (!averageValueHistory.contentEquals(other.averageValueHistory)) return false

    return true
  }

  override fun hashCode(): Int {
    var result = featureType.hashCode()
    // The 31 multiplier mixes the feature hash with the content hash, matching the content-based
    // equals.
    result = 31 * result + averageValueHistory.contentHashCode()
    return result
  }

  public companion object {
    public const val AVERAGE_VALUE_HISTORY_COUNT: Int = 16
    public const val SERIALIZED_BYTE_COUNT: Int = 17

    public fun deserializeFrom(
      bytes: Array<Byte>,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): FeatureActivityHistory {
      val stream = StreamSerializableStream(bytes, byteOrder)
      // Fields are read in the same order serialize writes them: the feature code first, then the
      // history.
      return FeatureActivityHistory(
          Enum8.deserializeFrom(stream).get().let(Feature::createFromValue),
          SInt8.deserializeArrayFrom(stream, AVERAGE_VALUE_HISTORY_COUNT).toActivityValueArray(),
      )
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<FeatureActivityHistory> {
      val list = ArrayList<FeatureActivityHistory>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      for (it in (0 until count)) {
        // Each pass takes the next SERIALIZED_BYTE_COUNT bytes and parses them with a fresh
        // stream; for example, count 3 consumes bytes 0 to 50.
        list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return list.toTypedArray()
    }
  }
}
