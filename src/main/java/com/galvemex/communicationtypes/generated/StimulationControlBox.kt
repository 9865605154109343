package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Structure holding a single [StimulationControl] value.
 *
 * Auto generated.
 * @property stimulationControl The stimulation control setting
 */
@Serializable
public data class StimulationControlBox(
  val stimulationControl: StimulationControl,
  ):
  StructureType{
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_stimulationControl)
    return stream.bytes
  }
  @Transient private val _stimulationControl: Enum8 = Enum8(stimulationControl.value)
  companion object {
    // Fixed size of one box; deserializeArrayFrom slices its input by this value, so count 3
    // consumes bytes 0 to 2.
    public const val SERIALIZED_BYTE_COUNT: Int = 1
    /**
     * Deserializes an array of StimulationControlBox from a byte array
     * @param bytes: Array<Byte> The byte array that contains the serialized array
     * @param byteOrder: ByteOrder
     */
    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<StimulationControlBox> {
      val result = ArrayList<StimulationControlBox>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      // Every iteration takes the next chunk from the one shared stream; count 0 returns an empty
      // array.
      for (i in 0 until count) {
        result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return result.toTypedArray()
    }

    /**
     * Deserializes an StimulationControlBox from a byte array
     * @param bytes: Array<Byte> The byte array that contains the serialized StimulationControlBox
     * @param byteOrder: ByteOrder
     */
    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): StimulationControlBox {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val stimulationControl = StimulationControl.createFromValue(Enum8.deserializeFrom(stream).get())
      return StimulationControlBox(
        stimulationControl = stimulationControl,
      )
    }
  }
}
