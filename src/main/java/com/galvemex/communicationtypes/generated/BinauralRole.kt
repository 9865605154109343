/*
 * Maps binaural roles to their numeric Short codes, and sets each serial name to that code as
 * text.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class BinauralRole(public val value: Short) {
  @SerialName("0")
  MONAURAL(0),
  @SerialName("1")
  BINAURAL(1),
  @SerialName("2")
  CROS_RX(2),
  @SerialName("3")
  CROS_TX(3),
  ;

  public companion object {
    /**
     * Throws NoSuchElementException when no constant has the given value, for example 4.
     */
    public fun createFromValue(value: Short): BinauralRole =
        BinauralRole.values().first { it.value == value }

    public fun createFromValues(values: Array<Short>): Array<BinauralRole> = values.map {
        createFromValue(it) }.toTypedArray()
  }
}
