/*
 * Converts a volume offset action, a silent flag plus a signed step, between a data class and
 * bytes. Serializing writes the flag and then the step through wrapper types into a stream.
 * Deserializing reads them back in that same order. Array decoding takes one fixed-size record
 * after another from the input.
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
data class VolumeOffsetAction(
  val silent: Boolean,
  val step: Byte
) : StructureType {
  // Wire-format wrappers, kept out of the kotlinx serialization descriptor
  @Transient
  @Suppress("PrivatePropertyName")
  private val _silent: Bool8 = Bool8(silent)

  @Transient
  @Suppress("PrivatePropertyName")
  private val _step: SInt8 = SInt8(step)

  companion object {

    fun deserializeFrom(
      bytes: Array<Byte>,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): VolumeOffsetAction {

      val stream = StreamSerializableStream(bytes, byteOrder)
      // Must read the flag before the step, matching the order serialize writes them.
      val silent = Bool8.deserializeFrom(stream).get()
      val step = SInt8.deserializeFrom(stream).get()

      return VolumeOffsetAction(
        silent = silent,
        step = step
      )
    }

    fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<VolumeOffsetAction> {
      val volumeOffsetActionList = ArrayList<VolumeOffsetAction>()

      val stream = StreamSerializableStream(bytes, byteOrder)
      for (i in 0 until count) {
        // Each pass takes SERIALIZED_BYTE_COUNT bytes from the stream, so count 3 consumes 6 bytes
        // in order.
        volumeOffsetActionList.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return volumeOffsetActionList.toTypedArray()
    }

    const val SERIALIZED_BYTE_COUNT = 2

  }

  /**
   * Field order here defines the wire layout that deserializeFrom expects.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_silent)
    stream.serialize(_step)
    return stream.getBytes()
  }

}
