/*
 * Maps Short codes to streaming modes, serialized by the code as text, and turns codes or code
 * arrays back into entries.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StreamingEnableDisable(val value: Short) {
    @SerialName("0")
    DISABLE(0),
    @SerialName("1")
    ENABLE_MONO(1),
    @SerialName("2")
    ENABLE_STEREO(2);

    companion object {
        fun createFromValue(value: Short): StreamingEnableDisable {
            // first throws NoSuchElementException when no entry matches, for example value 3.
            return values().first { it.value == value }
        }
    
        fun createFromValues(values: Array<Short>): Array<StreamingEnableDisable> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
