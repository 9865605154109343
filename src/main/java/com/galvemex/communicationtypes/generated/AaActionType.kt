package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type of procedure start(PWRITE/OTHER) or end.
 */
@Serializable
public enum class AaActionType(
    /**
     * Raw value of the type.
     */
    public val `value`: Short,
) {
    /**
     * Any PWRITE started.
     */
    @SerialName("0")
    START_P_WRITE(0),

    /**
     * Any other procedure started.
     */
    @SerialName("1")
    START_OTHER(1),

    /**
     * Procedure finished.
     */
    @SerialName("2")
    END(2);

    public companion object {
        /**
         * Throws NoSuchElementException when no constant has this raw value, for example 3.
         */
        public fun createFromValue(`value`: Short): AaActionType = AaActionType.values().first {
            `it`.value == value
        }

        /**
         * Keeps input order. One unknown value makes the whole call throw. An empty array gives an
         * empty result.
         */
        public fun createFromValues(values: Array<Short>): Array<AaActionType> =
            values.map { createFromValue(it) }.toTypedArray()
    }
}
