/*
 * Defines the ACK and NACK byte codes and converts raw Short values back into enum entries.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Values for ACK/NACK bytes.
 */
@Serializable
public enum class Ack(
  public val `value`: Short,
) {
  /**
   * Each entry serializes as the decimal text of its value, e.g. NACK_BATTERY_LOW becomes "3".
   */
  @SerialName("0")
  ACK(0),
  @SerialName("1")
  NACK(1),
  @SerialName("3")
  NACK_BATTERY_LOW(3),
  @SerialName("5")
  NACK_INSUFFICIENT_INTEGRITY_LEVEL(5),
  @SerialName("7")
  NACK_INSUFFICIENT_CONFIDENTIALITY_LEVEL(7),
  @SerialName("9")
  NACK_INSUFFICIENT_INTEGRITY_AND_CONFIDENTIALITY_LEVEL(9),
  @SerialName("11")
  NACK_INVALID_SERVER_LOCK_STATE(11),
  @SerialName("13")
  NACK_OBJECT_NOT_SUPPORTED(13),
  @SerialName("15")
  NACK_OBJECT_INVALID_VALUE(15),
  @SerialName("17")
  NACK_PERSISTENT_ACCESS_ID_CHECK_FAILURE(17),
  @SerialName("19")
  NACK_VOLATILE_ACCESS_ID_CHECK_FAILURE(19),
  @SerialName("21")
  NACK_PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILURE(21),
  @SerialName("23")
  NACK_SERVER_LOCKED(23),
  @SerialName("25")
  NACK_OBJECT_ACCESS_TYPE_NOT_SUPPORTED(25),
  @SerialName("27")
  NACK_EXCEEDED_RESPONSE_LENGTH(27),
  @SerialName("29")
  NACK_INDEX_OUT_OF_BOUNDS(29),
  @SerialName("31")
  NACK_CTA_REQUIRED(31),
  @SerialName("33")
  NACK_ATOMIC_ACCESS_REQUIRED(33),
  ;

  public companion object {
    /**
     * Scans all entries in order and returns the first match; an unlisted code such as 2 makes
     * first() throw NoSuchElementException.
     */
    public fun createFromValue(`value`: Short): Ack {
      return Ack.values().first { it.value == value }
    }

    /**
     * Converts element by element in input order; one unknown code throws for the whole array, and
     * an empty input gives an empty result.
     */
    public fun createFromValues(`values`: Array<Short>): Array<Ack> = values.map { createFromValue(value = it) }.toTypedArray()
  }
}
