/*
 * Holds an optional side and serial number read through kotlinx.serialization, and each field
 * falls back to null when its key is missing.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
public data class HiInformation(
  @SerialName("Side")
  public val side: Side? = null,
  @SerialName("SerialNumber")
  public val serialNumber: String? = null,
) {
  /**
   * Each constant is written as the same capitalized string that it also keeps in value.
   */
  @Serializable
  public enum class Side(
    public val `value`: String,
  ) {
    @SerialName("Left")
    left("Left"),
    @SerialName("Right")
    right("Right"),
  }
}
