/*
 * Holds one battery measurement record and converts it to and from a fixed byte layout. The
 * constructor wraps each field in a wire type kept in a transient private field. serialize writes
 * those in declaration order, and deserializeFrom reads them back in the same order from a
 * StreamSerializableStream, so the two must change together. Array fields get content-based
 * equals, hashCode and toString, because data class defaults compare arrays by reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BatteryMeasurementData(
  @Serializable(with = BatteryCompatibilityFlagsSerializer::class)
  val batteryCompatibilityFlags : BatteryCompatibilityFlags,
  val loadPercentage : Array<Short>,
  val measuredRfLevel : Array<Int>,
  val averageCurrent : Array<Int>,
  val rfCurrent : Array<Int>,
  val batteryVoltage : Int,
) : StructureType {
  // Wire representations of the fields, written by serialize()
  @Transient
  private val _batteryCompatibilityFlags : Enum8 = Enum8(batteryCompatibilityFlags.value)
  /**
   * Transient keeps these wire copies out of kotlinx serialization. They are built once at
   * construction, so later edits to the public arrays' elements do not reach serialize.
   */
  @Transient
  private val _loadPercentage : Array<UInt8> = loadPercentage.map { UInt8(it) }.toTypedArray()
  @Transient
  private val _measuredRfLevel : Array<UInt16> = measuredRfLevel.map { UInt16(it) }.toTypedArray()
  @Transient
  private val _averageCurrent : Array<UInt16> = averageCurrent.map { UInt16(it) }.toTypedArray()
  @Transient
  private val _rfCurrent : Array<UInt16> = rfCurrent.map { UInt16(it) }.toTypedArray()
  @Transient
  private val _batteryVoltage : UInt16 = UInt16(batteryVoltage)

  companion object {
    // One record's length, and the stride deserializeArrayFrom uses. It equals 1 + 15 + 3 × 30 +
    // 2, if Enum8 and UInt8 take one byte and UInt16 takes two.
    const val SERIALIZED_BYTE_COUNT = 108
    // These per-array element counts are passed both to serializeArray and to
    // deserializeArrayFrom, so writing and reading agree on the layout.
    const val LOAD_PERCENTAGE_COUNT = 15
    const val MEASURED_RF_LEVEL_COUNT = 15
    const val AVERAGE_CURRENT_COUNT = 15
    const val RF_CURRENT_COUNT = 15

    fun deserializeArrayFrom(bytes : Array<Byte>, count : Int, byteOrder : ByteOrder = ByteOrder.LITTLE_ENDIAN) =
      mutableListOf<BatteryMeasurementData>().apply {
        // A single stream is shared across the loop, so each getBytes call takes the next 108-byte
        // slice. Three records therefore consume bytes 0 to 323.
        val sliced = StreamSerializableStream(bytes, byteOrder)
        for (i in 0..<count) {
          // Each slice is parsed on its own stream, so a record can never read into its neighbour.
          add(deserializeFrom(sliced.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
        }
      }.toTypedArray()

    fun deserializeFrom(bytes : Array<Byte>, byteOrder : ByteOrder = ByteOrder.LITTLE_ENDIAN) : BatteryMeasurementData {
      val stream = StreamSerializableStream(bytes, byteOrder)
      // Argument order matches the wire order: flags, the four arrays, then voltage.
      return BatteryMeasurementData(
        BatteryCompatibilityFlags.createFromValue(Enum8.deserializeFrom(stream).get()),
        UInt8.deserializeArrayFrom(stream, LOAD_PERCENTAGE_COUNT).get(),
        UInt16.deserializeArrayFrom(stream, MEASURED_RF_LEVEL_COUNT).get(),
        UInt16.deserializeArrayFrom(stream, AVERAGE_CURRENT_COUNT).get(),
        UInt16.deserializeArrayFrom(stream, RF_CURRENT_COUNT).get(),
        UInt16.deserializeFrom(stream).get(),
      )
    }
  }

  override fun equals(other : Any?) : Boolean {
    if (this === other) return true
    if (other?.javaClass == BatteryMeasurementData::class.java) {
      other as BatteryMeasurementData
      return this.batteryCompatibilityFlags == other.batteryCompatibilityFlags &&
             this.loadPercentage.contentEquals(other.loadPercentage) &&
             this.measuredRfLevel.contentEquals(other.measuredRfLevel) &&
             this.averageCurrent.contentEquals(other.averageCurrent) &&
             this.rfCurrent.contentEquals(other.rfCurrent) &&
             this.batteryVoltage == other.batteryVoltage
    }
    return false
  }

  override fun hashCode() : Int {
    // Mixes each field with the factor 31 in equals' order. Arrays use contentHashCode so that
    // equal contents give equal hashes, as equals requires.
    var result = 0
    result = 31 * result + this.batteryCompatibilityFlags.hashCode()
    result = 31 * result + this.loadPercentage.contentHashCode()
    result = 31 * result + this.measuredRfLevel.contentHashCode()
    result = 31 * result + this.averageCurrent.contentHashCode()
    result = 31 * result + this.rfCurrent.contentHashCode()
    result = 31 * result + this.batteryVoltage.hashCode()
    return result
  }

  /**
   * The write order here must mirror deserializeFrom, or fields would land at the wrong offsets on
   * the way back.
   */
  override fun serialize(byteOrder : ByteOrder) : Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(this._batteryCompatibilityFlags)
    stream.serializeArray(this._loadPercentage, LOAD_PERCENTAGE_COUNT)
    stream.serializeArray(this._measuredRfLevel, MEASURED_RF_LEVEL_COUNT)
    stream.serializeArray(this._averageCurrent, AVERAGE_CURRENT_COUNT)
    stream.serializeArray(this._rfCurrent, RF_CURRENT_COUNT)
    stream.serialize(this._batteryVoltage)
    return stream.getBytes()
  }

  override fun toString() : String {
    // contentToString prints array elements rather than the arrays' identity hashes.
    return "BatteryMeasurementData(" +
      "batteryCompatibilityFlags=${this.batteryCompatibilityFlags}, " +
      "loadPercentage=${this.loadPercentage.contentToString()}, " +
      "measuredRfLevel=${this.measuredRfLevel.contentToString()}, " +
      "averageCurrent=${this.averageCurrent.contentToString()}, " +
      "rfCurrent=${this.rfCurrent.contentToString()}, " +
      "batteryVoltage=${this.batteryVoltage})"
  }
}
