/*
 * Maps the numeric wear-side codes 0, 1 and 2 to enum constants, which serialize under those
 * numbers as their names.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Definition on which side the Hi is worn
 */
@Serializable
public enum class HiSide(
  public val `value`: Short,
) {
  @SerialName(value = "0")
  UNSPEC(value = 0),
  @SerialName(value = "1")
  LEFT(value = 1),
  @SerialName(value = "2")
  RIGHT(value = 2),
  ;

  public companion object {
    /**
     * first throws NoSuchElementException for a code that no constant has, such as 3.
     */
    public fun createFromValue(`value`: Short): HiSide = values().first { it.value == `value` }

    /**
     * Keeps the input order, and one unknown code fails the whole call.
     */
    public fun createFromValues(`values`: Array<Short>): Array<HiSide> = values.map {
        createFromValue(it) }.toTypedArray()
  }
}
