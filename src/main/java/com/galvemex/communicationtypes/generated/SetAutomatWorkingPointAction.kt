/*
 * Converts a working-point command, made of two flags, three situation foreign keys and three
 * percentages, to and from a fixed-length byte layout. At construction the properties are mirrored
 * into raw Bool8 and UInt8 fields. serialize writes those raw fields through a
 * StreamSerializableStream in a fixed order, and deserializeFrom reads them back in the same
 * order. equals and hashCode are written by hand so that the arrays are compared by content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.Percent
import com.galvemex.communicationtypes.semantictypes.toForeignKeyArray
import com.galvemex.communicationtypes.semantictypes.toPercentArray

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SetAutomatWorkingPointAction(
  val fastTransition: Boolean,
  val silent: Boolean,
  val activeSituationForeignKeys: Array<ForeignKey>,
  val proportions: Array<Percent>,
) : StructureType {
  // Raw wire representations, derived from the public properties and not serialized themselves
  @Transient
  private val _fastTransition: Bool8 = Bool8(fastTransition)
  @Transient
  private val _silent: Bool8 = Bool8(silent)
  @Transient
  private val _activeSituationForeignKeys: Array<UInt8> = activeSituationForeignKeys.map {
    it.rawValue }.toTypedArray()
  @Transient
  private val _proportions: Array<UInt8> = proportions.map { it.rawValue }.toTypedArray()

  /**
   * The order of the fields here must match the order read in deserializeFrom. The array counts
   * come from the companion constants rather than from the array sizes.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_fastTransition)
    stream.serialize(_silent)
    stream.serializeArray(_activeSituationForeignKeys, ACTIVE_SITUATION_FOREIGN_KEYS_COUNT)
    stream.serializeArray(_proportions, PROPORTIONS_COUNT)
    return stream.getBytes()
  }

  /**
   * The generated data-class equals would compare arrays by reference, so contentEquals compares
   * them element by element. The derived raw fields are left out of the comparison.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as SetAutomatWorkingPointAction

    if (fastTransition != other.fastTransition) return false
    if (silent != other.silent) return false
    if (!activeSituationForeignKeys.contentEquals(other.activeSituationForeignKeys)) return false
    if (!proportions.contentEquals(other.proportions)) return false

    return true
  }

  /**
   * Uses the same four properties as equals, so equal objects always hash equally.
   */
  override fun hashCode(): Int {
    var result = fastTransition.hashCode()
    result = 31 * result + silent.hashCode()
    result = 31 * result + activeSituationForeignKeys.contentHashCode()
    result = 31 * result + proportions.contentHashCode()
    return result
  }

  companion object {
    const val SERIALIZED_BYTE_COUNT: Int = 8

    /**
     * Takes count consecutive blocks of SERIALIZED_BYTE_COUNT bytes and decodes each one
     * separately. For example, a count of 2 decodes bytes 0–7 and then bytes 8–15.
     */
    fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<SetAutomatWorkingPointAction> {
      val list = ArrayList<SetAutomatWorkingPointAction>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      repeat(count) {
        val elementBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
        list.add(deserializeFrom(elementBytes, byteOrder))
      }
      return list.toTypedArray()
    }

    fun deserializeFrom(
      bytes: Array<Byte>,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): SetAutomatWorkingPointAction {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val fastTransition: Boolean = Bool8.deserializeFrom(stream).get()
      val silent: Boolean = Bool8.deserializeFrom(stream).get()
      val activeSituationForeignKeys: Array<ForeignKey> = UInt8.deserializeArrayFrom(stream,
          ACTIVE_SITUATION_FOREIGN_KEYS_COUNT).toForeignKeyArray()
      val proportions: Array<Percent> = UInt8.deserializeArrayFrom(stream, PROPORTIONS_COUNT).toPercentArray()

      return SetAutomatWorkingPointAction(
        fastTransition = fastTransition,
        silent = silent,
        activeSituationForeignKeys = activeSituationForeignKeys,
        proportions = proportions,
      )
    }

    /**
     * Both serialize and deserializeFrom use these counts, so they fix the array lengths on the
     * wire.
     */
    const val ACTIVE_SITUATION_FOREIGN_KEYS_COUNT: Int = 3

    const val PROPORTIONS_COUNT: Int = 3
  }
}
