/*
 * Maps the short codes 1 to 5 to configuration kinds, using each code as text for its serialized
 * name, and looks kinds up from raw codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ConfigurationType(public val `value`: Short) {
    @SerialName("1")
    DEFAULT_FITTING(1),
    @SerialName("2")
    END_USER_FITTING(2),
    @SerialName("3")
    MEASUREMENT_SETTING(3),
    @SerialName("4")
    IMAGE_DEFAULT(4),
    @SerialName("5")
    UNSPECIFIED(5);

    public companion object {
        /**
         * Linear search; a code with no matching entry, such as 0 or 6, makes first throw
         * NoSuchElementException.
         */
        public fun createFromValue(`value`: Short): ConfigurationType = ConfigurationType.values().first { it.value == `value` }

        public fun createFromValues(values: Array<Short>): Array<ConfigurationType> = values.map { createFromValue(it) }.toTypedArray()
    }
}
