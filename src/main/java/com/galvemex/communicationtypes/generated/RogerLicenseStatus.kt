/*
 * Maps license status codes 0 to 3 to constants, which serialization writes as code strings such
 * as "2" for LOCKED.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class RogerLicenseStatus(public val `value`: Short) {
  @SerialName(value = "0")
  NOT_INSTALLED(0),
  @SerialName(value = "1")
  INSTALLED(1),
  @SerialName(value = "2")
  LOCKED(2),
  @SerialName(value = "3")
  BOOKED(3)
  ;

  public companion object {
    public fun createFromValue(`value`: Short): RogerLicenseStatus = values().first { it.value == `value` }

    /**
     * Builds an array of the same length in input order, so an empty input gives an empty array.
     */
    public fun createFromValues(`values`: Array<Short>): Array<RogerLicenseStatus> = Array(values.size) { i -> createFromValue(values[i]) }
  }
}
