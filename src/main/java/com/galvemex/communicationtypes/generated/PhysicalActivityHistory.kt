/*
 * Holds a physical activity type plus sixteen average activity values, and converts them to and
 * from bytes: the type as an Enum8, followed by the values as SInt8 entries. At construction,
 * private raw mirrors of both fields are built, and serialize writes them in that order.
 * deserializeFrom reads the same order back and maps the raw values to PhysicalActivity and
 * ActivityValue. deserializeArrayFrom cuts a buffer into fixed SERIALIZED_BYTE_COUNT slices and
 * decodes each one. equals, hashCode and toString work on array contents rather than array
 * identity.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.ActivityValue
import com.galvemex.communicationtypes.semantictypes.toActivityValueArray
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A physical activity type together with its history of average activity values.
 */
@Serializable
data class PhysicalActivityHistory(
  val physicalActivityType: PhysicalActivity,
  val averageValueHistory: Array<ActivityValue>,
) : StructureType {
  @Transient
  private val _physicalActivityType: Enum8 = Enum8(physicalActivityType.value)

  @Transient
  private val _averageValueHistory: Array<SInt8> = averageValueHistory.map { it.rawValue }.toTypedArray()

  /**
   * Overridden because a data class compares Array properties by reference, so two histories with
   * equal values would otherwise be unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (javaClass != other?.javaClass) return false

    other as PhysicalActivityHistory

    if (physicalActivityType != other.physicalActivityType) return false

    if (!averageValueHistory.contentEquals(other.averageValueHistory)) return false

    return true
  }

  /**
   * Uses contentHashCode so that objects equal under contentEquals also produce the same hash.
   */
  override fun hashCode(): Int {
    var result = physicalActivityType.hashCode()

    result = 31 * result + averageValueHistory.contentHashCode()

    return result
  }

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_physicalActivityType)
    // The unchecked cast is needed because Kotlin arrays are invariant: Array<SInt8> cannot be
    // passed as Array<StreamSerializable> without it.
    @Suppress("UNCHECKED_CAST")
    stream.serializeArray(_averageValueHistory as Array<StreamSerializable>, AVERAGE_VALUE_HISTORY_COUNT)

    return stream.bytes
  }

  override fun toString(): String =
    "PhysicalActivityHistory(physicalActivityType=$physicalActivityType, averageValueHistory=${averageValueHistory.contentToString()})"

  companion object {
      /**
       * The number of values in the average value history.
       */
      const val AVERAGE_VALUE_HISTORY_COUNT: Int = 16

      /**
       * The serialized byte count of this structure.
       */
      const val SERIALIZED_BYTE_COUNT: Int = 17

      fun deserializeArrayFrom(
          bytes: Array<Byte> ,
          count: Int,
          byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
      ): Array<PhysicalActivityHistory> {
          val list: MutableList<PhysicalActivityHistory> = mutableListOf()
          val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
          // Each record is decoded from its own SERIALIZED_BYTE_COUNT slice, so a count of 3 reads
          // three 17-byte slices, 51 bytes in all.
          repeat(count) { list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)) }

          return list.toTypedArray()
      }

      fun deserializeFrom(
          bytes: Array<Byte> ,
          byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
      ): PhysicalActivityHistory {
          val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)

          val _physicalActivityType: Enum8 = Enum8.deserializeFrom(stream)
          val physicalActivityType: PhysicalActivity = PhysicalActivity.createFromValue(_physicalActivityType.get())

          // Reads 16 values, matching the AVERAGE_VALUE_HISTORY_COUNT that serialize writes.
          val _averageValueHistory: Array<SInt8> = SInt8.deserializeArrayFrom(stream, 16)
          val averageValueHistory: Array<ActivityValue> = _averageValueHistory.toActivityValueArray()

          return PhysicalActivityHistory(physicalActivityType, averageValueHistory)
      }
  }
}
