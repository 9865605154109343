/*
 * Holds seven cumulative receive counters and converts them to and from a fixed binary layout.
 * Each Long property is wrapped in a UInt32 when the object is built, and serialize writes those
 * wrappers in declaration order through a StreamSerializableStream using the caller's byte order.
 * The companion reads the same seven values back in that order, defaulting to little-endian, and
 * can split one buffer into consecutive fixed-size records. The write order in serialize and the
 * read order in deserializeFrom must stay identical, or values land in the wrong properties.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Marked for kotlinx.serialization, which sees only the seven constructor properties; the binary
 * form comes from serialize instead.
 */
@Serializable
public data class AccumulatedWirelessRxStatistics(
  public val btClassicAudioPacketsSuccess: Long,
  public val btClassicAudioFramesMissed: Long,
  public val blePacketsSuccess: Long,
  public val blePacketsFailure: Long,
  public val dmPacketsSuccess: Long,
  public val dmPacketsFailed: Long,
  public val dmAudioFramesLost: Long,
) : StructureType {
  /**
   * Each wrapper is built once per instance from its constructor value and is transient, so
   * kotlinx.serialization skips it, while serialize writes only these wrappers.
   */
  @Transient
  private val _btClassicAudioPacketsSuccess: UInt32 = UInt32(btClassicAudioPacketsSuccess)

  @Transient
  private val _btClassicAudioFramesMissed: UInt32 = UInt32(btClassicAudioFramesMissed)

  @Transient
  private val _blePacketsSuccess: UInt32 = UInt32(blePacketsSuccess)

  @Transient
  private val _blePacketsFailure: UInt32 = UInt32(blePacketsFailure)

  @Transient
  private val _dmPacketsSuccess: UInt32 = UInt32(dmPacketsSuccess)

  @Transient
  private val _dmPacketsFailed: UInt32 = UInt32(dmPacketsFailed)

  @Transient
  private val _dmAudioFramesLost: UInt32 = UInt32(dmAudioFramesLost)

  /**
   * A fresh stream per call means the output holds just these seven values, one after another, in
   * the requested byte order.
   */
  public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_btClassicAudioPacketsSuccess)
    stream.serialize(_btClassicAudioFramesMissed)
    stream.serialize(_blePacketsSuccess)
    stream.serialize(_blePacketsFailure)
    stream.serialize(_dmPacketsSuccess)
    stream.serialize(_dmPacketsFailed)
    stream.serialize(_dmAudioFramesLost)
    return stream.getBytes()
  }

  /**
   * Compares only the Long properties; the transient wrappers are derived from them and are not
   * checked.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as AccumulatedWirelessRxStatistics

    if (btClassicAudioPacketsSuccess != other.btClassicAudioPacketsSuccess) return false
    if (btClassicAudioFramesMissed != other.btClassicAudioFramesMissed) return false
    if (blePacketsSuccess != other.blePacketsSuccess) return false
    if (blePacketsFailure != other.blePacketsFailure) return false
    if (dmPacketsSuccess != other.dmPacketsSuccess) return false
    if (dmPacketsFailed != other.dmPacketsFailed) return false
    if (dmAudioFramesLost != other.dmAudioFramesLost) return false

    return true
  }

  /**
   * Starting from 0, each property's hash is folded in as hash * 31 + h in declaration order, so
   * equal objects hash alike; with every counter zero the result is 0, and Int overflow simply
   * wraps.
   */
  public override fun hashCode(): Int {
    var hash = 0
    hash = hash * 31 + btClassicAudioPacketsSuccess.hashCode()
    hash = hash * 31 + btClassicAudioFramesMissed.hashCode()
    hash = hash * 31 + blePacketsSuccess.hashCode()
    hash = hash * 31 + blePacketsFailure.hashCode()
    hash = hash * 31 + dmPacketsSuccess.hashCode()
    hash = hash * 31 + dmPacketsFailed.hashCode()
    hash = hash * 31 + dmAudioFramesLost.hashCode()
    return hash
  }

  public override fun toString(): String =
      "AccumulatedWirelessRxStatistics(btClassicAudioPacketsSuccess=$btClassicAudioPacketsSuccess, btClassicAudioFramesMissed=$btClassicAudioFramesMissed, blePacketsSuccess=$blePacketsSuccess, blePacketsFailure=$blePacketsFailure, dmPacketsSuccess=$dmPacketsSuccess, dmPacketsFailed=$dmPacketsFailed, dmAudioFramesLost=$dmAudioFramesLost)"

  public companion object {
    /**
     * Size of one record: 28 bytes, which is 4 bytes for each of the seven counters;
     * deserializeArrayFrom steps through a buffer by this amount.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 28

    /**
     * Values are passed positionally to the constructor, so the read order must match the order of
     * the constructor parameters.
     */
    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        AccumulatedWirelessRxStatistics {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val _btClassicAudioPacketsSuccess = UInt32.deserializeFrom(stream).get()
      val _btClassicAudioFramesMissed = UInt32.deserializeFrom(stream).get()
      val _blePacketsSuccess = UInt32.deserializeFrom(stream).get()
      val _blePacketsFailure = UInt32.deserializeFrom(stream).get()
      val _dmPacketsSuccess = UInt32.deserializeFrom(stream).get()
      val _dmPacketsFailed = UInt32.deserializeFrom(stream).get()
      val _dmAudioFramesLost = UInt32.deserializeFrom(stream).get()
      return AccumulatedWirelessRxStatistics(_btClassicAudioPacketsSuccess, _btClassicAudioFramesMissed, _blePacketsSuccess, _blePacketsFailure, _dmPacketsSuccess, _dmPacketsFailed, _dmAudioFramesLost)
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<AccumulatedWirelessRxStatistics> {
      val output = ArrayList<AccumulatedWirelessRxStatistics>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      // Pulls count chunks of SERIALIZED_BYTE_COUNT bytes from one shared stream and decodes each
      // on its own; count 3 asks for 3 × 28 = 84 bytes, and count 0 returns an empty array.
      for (i in 0 until count) {
        output.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }

      return output.toTypedArray()
    }
  }
}
