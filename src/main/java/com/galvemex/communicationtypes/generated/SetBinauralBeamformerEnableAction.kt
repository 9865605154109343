/*
 * Encodes an action that switches the beamformer of one situation on or off as a fixed two-byte
 * record: a boolean byte followed by the raw byte of the situation key. serialize and
 * deserializeFrom must keep the same field order. deserializeArrayFrom decodes consecutive records
 * by cutting the buffer into two-byte pieces.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Action to set binaural beamformer enable.
 */
@Serializable
public data class SetBinauralBeamformerEnableAction(
  /**
   * Whether to enable or disable beamformer
   */
  public val enable: Boolean,
  /**
   * Foreign key of the situation whose beamformer setting is changed.
   */
  public val situationForeignKey: ForeignKey
) : StructureType {
  @Transient
  private val _enable: Bool8 = Bool8(enable)

  @Transient
  private val _situationForeignKey: UInt8 = situationForeignKey.rawValue

  /**
   * Writes enable first, then the key; deserializeFrom reads in that same order, so swapping these
   * lines would misread every record.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_enable)
    stream.serialize(_situationForeignKey)
    return stream.getBytes()
  }

  public companion object {
    /**
     * One Bool8 byte plus one UInt8 byte; deserializeArrayFrom hard-codes the same width.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 2

    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SetBinauralBeamformerEnableAction {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val enablePacket = Bool8.deserializeFrom(stream)
      val situationForeignKeyPacket = UInt8.deserializeFrom(stream)
      return SetBinauralBeamformerEnableAction(
        enablePacket.`get`(),
        ForeignKey(situationForeignKeyPacket)
      )
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<SetBinauralBeamformerEnableAction> {
      val list = ArrayList<SetBinauralBeamformerEnableAction>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      for (i in 0 until count) {
        // Each pass asks the shared stream for the next 2 bytes, so count 3 needs at least 6
        // bytes.
        list.add(SetBinauralBeamformerEnableAction.deserializeFrom(stream.getBytes(2), byteOrder))
      }
      return list.toTypedArray()
    }
  }
}
