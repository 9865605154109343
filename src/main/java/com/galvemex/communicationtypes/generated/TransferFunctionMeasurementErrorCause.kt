/*
 * Lists measurement error causes with numeric codes; @SerialName makes kotlinx.serialization use
 * the code as a string, and the companion maps raw codes back to constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * List of transfer function measurement errors.
 */
@Serializable
public enum class TransferFunctionMeasurementErrorCause(
    public val `value`: Short,
) {
    @SerialName("0")
    NONE(0),
    @SerialName("1")
    INVALID_IO_CONFIG(1),
    @SerialName("2")
    PROGRAM_TRANSITION(2),
    @SerialName("3")
    DAC_MUTE(3),
    @SerialName("4")
    FITTING_MODE_STATE_CHANGE(4),
    @SerialName("5")
    INVALID_ARGUMENT(5),
    ;

    public companion object {
        /**
         * A code that matches no constant, such as 6, makes first throw NoSuchElementException.
         */
        public fun createFromValue(`value`: Short): TransferFunctionMeasurementErrorCause =
            values().first { it.value == `value` }

        /**
         * Decodes each code in order, so [3, 0] gives [DAC_MUTE, NONE]; one unknown code makes the
         * whole call throw.
         */
        public fun createFromValues(values: Array<Short>):
            Array<TransferFunctionMeasurementErrorCause> = values.map { createFromValue(it) }.toTypedArray()
    }
}
