package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The status of the transfer function measurement.
 *
 * @property value Numeric value of the status.
 */
@Serializable
public enum class TransferFunctionMeasurementStatus(public val value: Short) {
  /**
   * Encoded as the number's text, so renaming a constant leaves the wire format unchanged.
   */
  @SerialName("0")
  IDLE(0),

  @SerialName("1")
  IN_PROGRESS(1),

  @SerialName("2")
  FINISHED(2),

  @SerialName("3")
  ABORTED(3);

  /**
   * Lookup throws NoSuchElementException for numbers outside 0..3; one bad entry fails
   * createFromValues entirely.
   */
  public companion object {
    /** Create enum value from its numeric value. */
    public fun createFromValue(value: Short): TransferFunctionMeasurementStatus = values().first {
        it.value == value }

    /** Create enum values from their numeric values. */
    public fun createFromValues(values: Array<Short>): Array<TransferFunctionMeasurementStatus> =
        Array(values.size) { i -> createFromValue(values[i]) }
  }
}
