/*
 * Maps device command codes to Short values and back: each entry serializes as its decimal code
 * text, and the companion resolves raw codes to entries singly or as an array.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class DeviceCmd(public val `value`: Short) {
  @SerialName("0")
  SMI1_INIT(0),
  @SerialName("1")
  SMI1_RESET(1),
  @SerialName("2")
  SMI1_WR(2),
  /**
   * Codes are not contiguous, so a code in a gap such as 3 makes createFromValue throw.
   */
  @SerialName("16")
  SMI2_INIT(16),
  @SerialName("17")
  SMI2_RESET(17),
  @SerialName("18")
  SMI2_WR(18),
  @SerialName("32")
  SMI3_INIT(32),
  @SerialName("33")
  SMI3_RESET(33),
  @SerialName("34")
  SMI3_WR(34),
  ;

  public companion object {
    public fun createFromValue(`value`: Short): DeviceCmd = DeviceCmd.values().first {
          it.value == `value` }

    /**
     * Converts in input order, so one unknown code fails the whole array.
     */
    public fun createFromValues(`values`: Array<Short>): Array<DeviceCmd> = values.map {
        createFromValue(value = it) }.toTypedArray()
  }
}
