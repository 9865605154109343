/*
 * Holds one broadband signal type together with a sixteen-entry history of average levels, and
 * converts it to and from a fixed-layout byte record. The constructor values are copied once into
 * wire-level fields. serialize writes the signal type and then the history. The companion reads
 * the fields back in the same order, either one record at a time or as a run of consecutive
 * records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.SignalLevel
import com.galvemex.communicationtypes.semantictypes.toSignalLevelArray

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * History of average broadband signal levels.
 *
 * @property signalType Type of the broadband signal
 * @property averageLevelHistory History of average levels.
 */
@Serializable
public data class BroadbandSignalLevelHistory(
  val signalType: BroadbandSignal,
  val averageLevelHistory: Array<SignalLevel>,
) : StructureType {
  /**
   * Wire form of the signal type, built once at construction from its numeric value and kept out
   * of kotlinx encoding so only the semantic properties appear there.
   */
  @Transient
  private val _signalType: Enum8 = Enum8(signalType.value)

  /**
   * A new array holding each level's raw value in the same order, so serialize does no conversion
   * per call.
   */
  @Transient
  private val _averageLevelHistory: Array<UInt8> = averageLevelHistory.map {
    it.rawValue
  }.toTypedArray()

  /**
   * A generated data-class equals would compare the array by reference, so equality is redefined
   * to compare the history element by element in order.
   */
  override fun equals(other: Any?): Boolean {

    if (this === other) {
      return true
    }

    return when {

      (other !is BroadbandSignalLevelHistory) -> false

      (signalType !== other.signalType) -> false

      !(averageLevelHistory contentEquals other.averageLevelHistory) -> false

      else -> true

    }

  }

  /**
   * Hashes the same fields as equals, with contentHashCode matching contentEquals, so equal
   * instances hash alike.
   */
  override fun hashCode() =
    ((0
            * 31 + signalType.hashCode())
            * 31 + averageLevelHistory.contentHashCode())

  /**
   * The order of the writes defines the byte layout: the signal type first, then the history
   * written against the expected count of AVERAGE_LEVEL_HISTORY_COUNT.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {

    val byteBuffer = StreamSerializableStream(byteOrder = byteOrder)

    (byteBuffer
      .serialize(_signalType))

    byteBuffer.serializeArray(_averageLevelHistory, AVERAGE_LEVEL_HISTORY_COUNT)

    return byteBuffer.bytes
  }

  public companion object {

    public const val AVERAGE_LEVEL_HISTORY_COUNT: Int = 16

    public const val SERIALIZED_BYTE_COUNT: Int = 17

    /**
     * Reads the fields in the order serialize wrote them, so byteOrder must match the order used
     * when writing.
     */
    public fun deserializeFrom(
      bytes: Array<Byte>,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): BroadbandSignalLevelHistory {

      val byteBuffer = StreamSerializableStream(bytes, byteOrder)

        val signalType =
          BroadbandSignal.createFromValue(Enum8.deserializeFrom(byteBuffer).get())

          val averageLevelHistory =
              UInt8.deserializeArrayFrom(byteBuffer, AVERAGE_LEVEL_HISTORY_COUNT).toSignalLevelArray()

        return BroadbandSignalLevelHistory(
            signalType,
            averageLevelHistory
        )
    }

    public fun deserializeArrayFrom(
	  bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<BroadbandSignalLevelHistory> {

      val result = ArrayList<BroadbandSignalLevelHistory>()
      val byteBuffer = StreamSerializableStream(bytes, byteOrder)

      repeat(count) {

        // Each record is cut as its own SERIALIZED_BYTE_COUNT slice and parsed with a fresh
        // stream. For example, count 3 reads bytes 0-16, 17-33 and 34-50.
        val elementBytes = byteBuffer.getBytes(SERIALIZED_BYTE_COUNT)
        val element = BroadbandSignalLevelHistory.deserializeFrom(elementBytes, byteOrder)
        result.add(element)

      }

      return result.toTypedArray()
    }

  }
}
