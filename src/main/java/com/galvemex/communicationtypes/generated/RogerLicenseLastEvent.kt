/*
 * Maps numeric license event codes to constants; serialization writes each constant as its code in
 * string form, such as "2" for BOOK.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class RogerLicenseLastEvent(public val `value`: Short) {
  /**
   * No event
   */
  @SerialName(value = "0")
  NONE(0),
  @SerialName(value = "1")
  INSTALL(1),
  @SerialName(value = "2")
  BOOK(2),
  @SerialName(value = "3")
  UNINSTALL(3)
  ;

  public companion object {
    /**
     * Throws NoSuchElementException when no constant has the given code, such as 4.
     */
    public fun createFromValue(`value`: Short): RogerLicenseLastEvent = values().first { it.value == `value` }

    public fun createFromValues(`values`: Array<Short>): Array<RogerLicenseLastEvent> = Array(values.size) { i -> createFromValue(values[i]) }
  }
}
