/*
 * Maps category codes to constants that serialize as code strings; the codes skip 1, so only 0, 2
 * and 3 resolve.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class RogerLicenseRxCategory(public val `value`: Short) {
  @SerialName(value = "0")
  UNDEFINED(0),
  @SerialName(value = "2")
  SCHOOL(2),
  @SerialName(value = "3")
  ADULT(3)
  ;

  public companion object {
    public fun createFromValue(`value`: Short): RogerLicenseRxCategory = values().first { it.value == `value` }

    /**
     * Keeps input order; one unmatched code, such as 1, makes the whole call throw.
     */
    public fun createFromValues(`values`: Array<Short>): Array<RogerLicenseRxCategory> = Array(values.size) { i -> createFromValue(values[i]) }
  }
}
