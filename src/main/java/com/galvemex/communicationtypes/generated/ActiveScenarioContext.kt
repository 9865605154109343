/*
 * Holds one foreign key and converts it to and from a fixed-size binary form through
 * StreamSerializableStream in the given byte order, with little-endian as the default when
 * decoding. The key's raw UInt8 sits in a Transient field, so kotlinx serialization skips it while
 * the binary serializer writes it.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey

import java.util.ArrayList

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ActiveScenarioContext(val scenarioContextForeignKey : ForeignKey): StructureType {
  @Transient
  private val _scenarioContextForeignKey : UInt8 = scenarioContextForeignKey.rawValue

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_scenarioContextForeignKey)
    return stream.bytes
  }

  companion object {
    fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ActiveScenarioContext {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val scenarioContextForeignKey_ : ForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
      return ActiveScenarioContext(scenarioContextForeignKey_)
    }

    fun deserializeArrayFrom(
      bytes: Array<Byte>,
      owningObjectSerializedByteCount: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<ActiveScenarioContext> {
      val result = ArrayList<ActiveScenarioContext>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      // Each pass slices SERIALIZED_BYTE_COUNT bytes, so with a count of 1 the byte count equals
      // the element count, e.g. 3 bytes give 3 contexts.
      for (i in 0 until owningObjectSerializedByteCount) {
        result.add(deserializeFrom(stream.getBytes(ActiveScenarioContext.SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return result.toTypedArray()
    }

    /**
     * Must match the number of bytes serialize writes, because deserializeArrayFrom slices the
     * input by this size.
     */
    const val SERIALIZED_BYTE_COUNT = 1
  }
}
