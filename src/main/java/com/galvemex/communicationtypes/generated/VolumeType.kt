/*
 * Maps the numeric codes 0 to 3 of a volume setting to enum constants, each serialized under its
 * code as a string, and looks constants up by code.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VolumeType(val value: kotlin.Short) {
    @SerialName("0")
    CLASSIC_VOLUME(0),
    @SerialName("1")
    SMART_VOLUME(1),
    @SerialName("2")
    SMART_SOUNDCLEAN(2),
    @SerialName("3")
    X_DOMAIN_VOLUME(3);
    companion object {
        fun createFromValue(value: kotlin.Short): VolumeType {
            // Searches the constants linearly; a code with no match, such as 4, makes first throw
            // NoSuchElementException.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<kotlin.Short>): Array<VolumeType> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
