/*
 * Lists four DM device kinds, each with a Short code that also serves as its serialized name, and
 * the companion maps codes back to constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DmDeviceType(
    val value: Short,
) {
    @SerialName("0")
    MEDIA_STREAMER(0),

    @SerialName("1")
    ROGER_ADULT(1),

    @SerialName("2")
    ROGER_SCHOOL(2),

    @SerialName("3")
    AIR_STREAM_MIC(3),
    ;

    companion object {
        fun createFromValue(value: Short): DmDeviceType {
            // first throws NoSuchElementException for a code with no constant, such as 4, and
            // createFromValues then fails as a whole.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<DmDeviceType> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
