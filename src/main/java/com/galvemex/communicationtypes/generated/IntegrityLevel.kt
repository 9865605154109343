package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class IntegrityLevel (
    val value : Short,
) {
    /**
     * Serial names are the raw numbers, so kotlinx output holds "8" rather than the constant name.
     */
    @SerialName("0")
    NOTHING_CRITICAL(0),
    @SerialName("3")
    NON_PERSISTENT_DENIAL_OF_SERVICE(3),
    @SerialName("6")
    PERSISTENT_DENIAL_OF_SERVICE(6),
    @SerialName("8")
    CORRUPTION_OF_CAM_PARAMETERS(8),
    @SerialName("9")
    BREACH_OF_MEDICAL_SAFETY(9),
    @SerialName("12")
    SUBVERSION_OF_SECURITY_MECHANISMS(12);

    companion object {
        /** @param value raw value
         * @returns enum of this type corresponding to the raw value */
        fun createFromValue(value: Short): IntegrityLevel {
            // Throws NoSuchElementException for a value with no constant, such as 1.
            return values().first { it.value == value }
        }

        /** Create an array of type-safe enum values from an array of raw values
         *
         * @param values raw values of the enum type
         * @returns enum array of this type */
        fun createFromValues(values: Array<Short>): Array<IntegrityLevel> {
            // One unknown value makes the whole conversion throw.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
