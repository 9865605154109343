/*
 * Maps each of four destination codes to a Short and back: each entry serializes as its decimal
 * code text, and the companion looks entries up by code.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class Destination(public val `value`: Short) {
  @SerialName("0")
  UNSPEC(0),
  @SerialName("1")
  LEFT(1),
  @SerialName("2")
  RIGHT(2),
  @SerialName("3")
  BOTH(3),
  ;

  public companion object {
    /**
     * Scans all entries in order; a code with no entry, such as 4, makes first throw
     * NoSuchElementException.
     */
    public fun createFromValue(`value`: Short): Destination = Destination.values().first {
          it.value == `value` }

    public fun createFromValues(`values`: Array<Short>): Array<Destination> = values.map {
        createFromValue(value = it) }.toTypedArray()
  }
}
