/*
 * Maps numeric implant measurement state codes to named enum constants and converts raw codes back
 * to constants. kotlinx serializes each constant as the decimal string of its code.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ImplantMeasurementState(public val `value`: Short) {
  @SerialName("0")
  NULL(0),
  @SerialName("1")
  IDLE(1),
  @SerialName("2")
  CONDITIONING(2),
  @SerialName("3")
  CONDITIONING_DONE(3),
  @SerialName("4")
  IMPEDANCE_MEASURING(4),
  @SerialName("5")
  IMPEDANCE_MEASUREMENT_DONE(5),
  @SerialName("6")
  NRI_MEASURING(6),
  @SerialName("7")
  NRI_MEASUREMENT_DONE(7),
  @SerialName("8")
  BATTERY_MEASURING(8),
  @SerialName("9")
  BATTERY_MEASUREMENT_DONE(9),
  @SerialName("240")
  ERROR(240),
  ;

  public companion object {
    /**
     * Does a linear search over all constants; a code with no matching constant, such as 10, makes
     * first throw NoSuchElementException.
     */
    public fun createFromValue(`value`: Short): ImplantMeasurementState = values().first { it ->
        it.`value` == `value`
    }

    public fun createFromValues(values: Array<Short>): Array<ImplantMeasurementState> =
        values.map(::createFromValue).toTypedArray()
  }
}
