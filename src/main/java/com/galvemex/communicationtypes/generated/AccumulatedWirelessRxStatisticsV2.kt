/*
 * Holds fifteen receive counters and converts them to and from a fixed 56-byte wire record.
 * Callers and kotlinx.serialization see the public Long and Int properties. Each one is wrapped at
 * construction into a private UInt32 or UInt16 field, and serialize writes those fields into a
 * StreamSerializableStream. The companion reads the same sequence back in deserializeFrom, and
 * deserializeArrayFrom cuts a byte array into consecutive 56-byte records. Adding, removing or
 * reordering a counter changes the layout, so the constructor, serialize, deserializeFrom and
 * SERIALIZED_BYTE_COUNT must change together.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Accumulated wireless receive statistics, V2: Bluetooth Classic (HFP, A2DP), BLE, DM and SBP
 * counters. The A2DP buffer counters are UInt16, every other counter is UInt32.
 */
@Serializable
public data class AccumulatedWirelessRxStatisticsV2(
  public val btClassicHfpAudioFramesSuccess: Long,
  public val btClassicHfpAudioFramesLost: Long,
  public val btClassicA2dpAudioFramesSuccess: Long,
  public val btClassicA2dpBufferUnderflows: Int,
  public val btClassicA2dpBufferOverflows: Int,
  public val bleConnectionEventSuccess: Long,
  public val bleConnectionEventLost: Long,
  public val dmRxPacketSuccess: Long,
  public val dmRxPacketLost: Long,
  public val dmAudioFramesSuccess: Long,
  public val dmAudioFramesLost: Long,
  public val sbpPacketSuccess: Long,
  public val sbpPacketLost: Long,
  public val sbpCtrlDataRxSuccess: Long,
  public val sbpCtrlDataRxLost: Long,
) : StructureType {
  @Transient
  private val _btClassicHfpAudioFramesSuccess: UInt32 = UInt32(btClassicHfpAudioFramesSuccess)

  @Transient
  private val _btClassicHfpAudioFramesLost: UInt32 = UInt32(btClassicHfpAudioFramesLost)

  @Transient
  private val _btClassicA2dpAudioFramesSuccess: UInt32 = UInt32(btClassicA2dpAudioFramesSuccess)

  /**
   * The two A2DP buffer counters are held as Int and wrapped as UInt16, so each takes 2 bytes on
   * the wire instead of 4.
   */
  @Transient
  private val _btClassicA2dpBufferUnderflows: UInt16 = UInt16(btClassicA2dpBufferUnderflows)

  @Transient
  private val _btClassicA2dpBufferOverflows: UInt16 = UInt16(btClassicA2dpBufferOverflows)

  @Transient
  private val _bleConnectionEventSuccess: UInt32 = UInt32(bleConnectionEventSuccess)

  @Transient
  private val _bleConnectionEventLost: UInt32 = UInt32(bleConnectionEventLost)

  @Transient
  private val _dmRxPacketSuccess: UInt32 = UInt32(dmRxPacketSuccess)

  @Transient
  private val _dmRxPacketLost: UInt32 = UInt32(dmRxPacketLost)

  @Transient
  private val _dmAudioFramesSuccess: UInt32 = UInt32(dmAudioFramesSuccess)

  @Transient
  private val _dmAudioFramesLost: UInt32 = UInt32(dmAudioFramesLost)

  @Transient
  private val _sbpPacketSuccess: UInt32 = UInt32(sbpPacketSuccess)

  @Transient
  private val _sbpPacketLost: UInt32 = UInt32(sbpPacketLost)

  @Transient
  private val _sbpCtrlDataRxSuccess: UInt32 = UInt32(sbpCtrlDataRxSuccess)

  @Transient
  private val _sbpCtrlDataRxLost: UInt32 = UInt32(sbpCtrlDataRxLost)

  public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    // The stream is local to this call, so serialize can be called repeatedly with different byte
    // orders.
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    // The write order is the wire layout and matches the read order in deserializeFrom.
    stream.serialize(_btClassicHfpAudioFramesSuccess)
    stream.serialize(_btClassicHfpAudioFramesLost)
    stream.serialize(_btClassicA2dpAudioFramesSuccess)
    stream.serialize(_btClassicA2dpBufferUnderflows)
    stream.serialize(_btClassicA2dpBufferOverflows)
    stream.serialize(_bleConnectionEventSuccess)
    stream.serialize(_bleConnectionEventLost)
    stream.serialize(_dmRxPacketSuccess)
    stream.serialize(_dmRxPacketLost)
    stream.serialize(_dmAudioFramesSuccess)
    stream.serialize(_dmAudioFramesLost)
    stream.serialize(_sbpPacketSuccess)
    stream.serialize(_sbpPacketLost)
    stream.serialize(_sbpCtrlDataRxSuccess)
    stream.serialize(_sbpCtrlDataRxLost)
    return stream.getBytes()
  }

  public companion object {
    /**
     * Thirteen UInt32 and two UInt16 counters: 13 × 4 + 2 × 2 = 56 bytes per record.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 56

    /**
     * Little-endian is assumed unless another order is passed.
     */
    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): AccumulatedWirelessRxStatisticsV2 {
      val stream = StreamSerializableStream(bytes, byteOrder)
      // Kotlin evaluates named arguments in the order they are written. Each
      // deserializeFrom(stream) call reads the next field from the shared stream, so moving a line
      // here changes which bytes land in which property even though the names still match.
      return AccumulatedWirelessRxStatisticsV2(
        btClassicHfpAudioFramesSuccess = UInt32.deserializeFrom(stream).get(),
        btClassicHfpAudioFramesLost = UInt32.deserializeFrom(stream).get(),
        btClassicA2dpAudioFramesSuccess = UInt32.deserializeFrom(stream).get(),
        btClassicA2dpBufferUnderflows = UInt16.deserializeFrom(stream).get(),
        btClassicA2dpBufferOverflows = UInt16.deserializeFrom(stream).get(),
        bleConnectionEventSuccess = UInt32.deserializeFrom(stream).get(),
        bleConnectionEventLost = UInt32.deserializeFrom(stream).get(),
        dmRxPacketSuccess = UInt32.deserializeFrom(stream).get(),
        dmRxPacketLost = UInt32.deserializeFrom(stream).get(),
        dmAudioFramesSuccess = UInt32.deserializeFrom(stream).get(),
        dmAudioFramesLost = UInt32.deserializeFrom(stream).get(),
        sbpPacketSuccess = UInt32.deserializeFrom(stream).get(),
        sbpPacketLost = UInt32.deserializeFrom(stream).get(),
        sbpCtrlDataRxSuccess = UInt32.deserializeFrom(stream).get(),
        sbpCtrlDataRxLost = UInt32.deserializeFrom(stream).get(),
      )
    }

    /**
     * Decodes count records laid end to end. For example, count = 3 needs 3 × 56 = 168 bytes, with
     * records starting at bytes 0, 56 and 112.
     */
    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<AccumulatedWirelessRxStatisticsV2> {
      val output = ArrayList<AccumulatedWirelessRxStatisticsV2>()
      // One stream serves the whole loop, so each getBytes(SERIALIZED_BYTE_COUNT) call hands the
      // next record's slice to deserializeFrom.
      val stream = StreamSerializableStream(bytes, byteOrder)
      // With count 0 the loop body never runs and an empty array is returned.
      repeat(count) {
        // deserializeFrom decodes each slice in a new stream of its own, using the byte order
        // passed to this method.
        output.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return output.toTypedArray()
    }
  }
}
