/*
 * Defines a key that pairs a program type with an instance number, and converts it to and from a
 * fixed two-byte form. Construction stores both values as UInt8 fields. serialize writes these
 * fields in order, program type first. deserializeFrom reads them back in the same order and
 * rebuilds the key. deserializeArrayFrom cuts a buffer into SERIALIZED_BYTE_COUNT-sized chunks and
 * decodes each chunk. Equality and hashing use only the two constructor values.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ProgramType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ProgramInstanceKey(
  public val programType: ProgramType,
  public val instanceNr: Short
) : StructureType {
  /**
   * Excluded from kotlinx serialization; it only holds the converted form of programType for the
   * custom serialize method below.
   */
  @Transient
  private val _programType: UInt8 = programType.rawValue

  /**
   * Computed once at construction, so serialize reuses it instead of converting instanceNr on
   * every call; also excluded from kotlinx serialization.
   */
  @Transient
  private val _instanceNr: UInt8 = UInt8(instanceNr)

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != this::class.java) {
      return false
    }
    other as ProgramInstanceKey

    // The transient UInt8 fields are derived from these two values, so comparing the constructor
    // values is enough.
    if (this.programType != other.programType) return false
    if (this.instanceNr != other.instanceNr) return false
    return true
  }

  override public fun hashCode(): Int {
    var result = programType.hashCode()
    result = 31 * result + instanceNr.hashCode()
    return result
  }

  /**
   * The write order here is the wire layout and must match the read order in deserializeFrom.
   */
  override public fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_programType)
    stream.serialize(_instanceNr)
    return stream.bytes
  }

  override public fun toString(): String {
    return "ProgramInstanceKey(programType=$programType, instanceNr=$instanceNr)"
  }

  public companion object {
    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<ProgramInstanceKey> {
      val items = ArrayList<ProgramInstanceKey>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      // For count 3 the stream hands out bytes 0–1, 2–3 and 4–5, and each chunk is decoded on its
      // own with the same byte order; count 0 returns an empty array.
      for (i in 0 until count) {
        val offsets = stream.getBytes(SERIALIZED_BYTE_COUNT)
        items.add(ProgramInstanceKey.deserializeFrom(offsets, byteOrder = byteOrder))
      }
      return items.toTypedArray()
    }

    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder =
        ByteOrder.LITTLE_ENDIAN): ProgramInstanceKey {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val _programTypeTmp = UInt8.deserializeFrom(stream)
      val programType = ProgramType(_programTypeTmp)
      val instanceNr = UInt8.deserializeFrom(stream).get()
      return ProgramInstanceKey(programType, instanceNr)
    }

    /**
     * Must equal the total size that serialize writes, because deserializeArrayFrom steps through
     * the buffer by this amount.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 2
  }
}
