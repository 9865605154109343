package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Each case is serialized under its numeric value through SerialName, not under its name.
 */
@Serializable
public enum class DynamicServiceState(public val value: Short) {
    @SerialName("0")
    UNAVAILABLE(0),

    @SerialName("1")
    AVAILABLE(1),

    @SerialName("2")
    ACTIVE(2),

    @SerialName("3")
    NOTIFYING(3),

    @SerialName("4")
    ON_HOLD(4),
    ;

    /**
     * createFromValue throws NoSuchElementException when no case has the value, so
     * createFromValues fails if any single value is unknown.
     */
    public companion object {
        /**
         * Creates a DynamicServiceState enum case from a value.
         *
         * @param value the value to convert.
         * @return a DynamicServiceState enum.
         */
        public fun createFromValue(value: Short): DynamicServiceState =
                DynamicServiceState.values().first { it.value == value }

        /**
         * Creates a list of DynamicServiceState enum cases from an array of values.
         *
         * @param values the array of values to convert.
         * @return Array of [DynamicServiceState] instances.
         */
        public fun createFromValues(values: Array<Short>): Array<DynamicServiceState> =
                values.map { DynamicServiceState.createFromValue(it) }.toTypedArray()
    }
}
