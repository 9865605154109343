package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The source of the signal that is measured for the transfer function.
 *
 * @property value Numeric value of the selection.
 */
@Serializable
public enum class TransferFunctionMeasurementSignalSelection(public val value: Short) {
  /**
   * Serialized as the numeric value in text, not the constant name; keep it equal to value.
   */
  @SerialName("0")
  FRONT_MIC(0),

  @SerialName("1")
  BACK_MIC(1),

  @SerialName("2")
  BF_OUT(2),

  @SerialName("3")
  DAC_MONITOR(3);

  /**
   * An unknown number such as 4 throws NoSuchElementException, which also fails the whole array.
   */
  public companion object {
    /** Create enum value from its numeric value. */
    public fun createFromValue(value: Short): TransferFunctionMeasurementSignalSelection =
        values().first { it.value == value }

    /** Create enum values from their numeric values. */
    public fun createFromValues(values: Array<Short>):
        Array<TransferFunctionMeasurementSignalSelection> = Array(values.size) { i ->
      createFromValue(values[i])
    }
  }
}
