package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Enum of the ConfidentialityLevel
 *
 * @property value -  confidentiality level
 */
@Serializable
public enum class ConfidentialityLevel(public val `value`: Short) {
  /**
   * confidentiality level not confidential
   */
  @SerialName(value = "0")
  NOT_CONFIDENTIAL(value = 0.toShort()),
  /**
   * confidentiality level device identifiable information
   */
  @SerialName(value = "3")
  DEVICE_IDENTIFIABLE_INFORMATION(value = 3.toShort()),
  /**
   * confidentiality level personally identifiable information
   */
  @SerialName(value = "6")
  PERSONALLY_IDENTIFIABLE_INFORMATION(value = 6.toShort()),
  /**
   * confidentiality level health data
   */
  @SerialName(value = "7")
  HEALTH_DATA(value = 7.toShort()),
  /**
   * confidentiality level crypto secret or ip
   */
  @SerialName(value = "9")
  CRYPTO_SECRET_OR_IP(value = 9.toShort());

  public companion object {
    /**
     * first throws NoSuchElementException when no entry matches, so values such as 1, 2, 4 or 8
     * are rejected rather than mapped.
     */
    public fun createFromValue(`value`: Short): ConfidentialityLevel = values().first {
        it.value == value}

    /**
     * Keeps input order; an empty array gives an empty result, and a single unknown value makes
     * the whole conversion throw.
     */
    public fun createFromValues(values: Array<Short>): Array<ConfidentialityLevel> = values.map {
        ConfidentialityLevel.createFromValue(it) }.toTypedArray()
  }
}
