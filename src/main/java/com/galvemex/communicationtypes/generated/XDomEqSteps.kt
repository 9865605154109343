/*
 * Holds a fixed-size block of step bytes and converts it to and from binary form in a chosen byte
 * order. At construction each raw byte is wrapped as SInt8 in a transient copy, which serialize
 * writes through a StreamSerializableStream as STEPS_COUNT elements. deserializeFrom reads
 * STEPS_COUNT SInt8 values back into a new instance. deserializeArrayFrom cuts a buffer into
 * SERIALIZED_BYTE_COUNT-sized chunks and decodes each one. equals and hashCode work on array
 * contents, not references.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class XDomEqSteps (

  public val steps: Array<Byte>,
) : StructureType {
  /**
   * Transient keeps this copy out of kotlinx serialization; it is built from steps at construction
   * and is read only by serialize.
   */
  @Transient
  private val _steps: Array<SInt8> = steps.map { SInt8(it) }.toTypedArray()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as XDomEqSteps

    // Data-class equality would compare array references, so the contents are compared here.
    if (!steps.contentEquals(other.steps)) return false

    return true
  }

  override fun hashCode(): Int {
    var result = steps.contentHashCode()

    return result
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)

    stream.serializeArray(_steps as Array<StreamSerializable>, STEPS_COUNT)

    return stream.bytes
  }

  override fun toString(): String {
    return "XDomEqSteps(" +
      "steps=${steps.contentToString()}" +
    ")"
  }

  public companion object {
    public const val SERIALIZED_BYTE_COUNT: Int = 10

    public const val STEPS_COUNT: Int = 10


    public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<XDomEqSteps> {
      val structs = ArrayList<XDomEqSteps>()
      val stream = StreamSerializableStream(bytes, byteOrder)

      repeat(count) {
        // Each struct takes SERIALIZED_BYTE_COUNT bytes, so count=3 consumes 30 bytes from the
        // stream.
        val structBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
        structs.add(deserializeFrom(structBytes, byteOrder))
      }

      return structs.toTypedArray()
    }

    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): XDomEqSteps {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val steps = SInt8
        .deserializeArrayFrom(stream, STEPS_COUNT)
        .get()
      return XDomEqSteps(steps)
    }
  }
}
