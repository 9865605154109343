/*
 * Maps the tap gesture actions to Short codes 0 to 2. Each is serialized under its code as a
 * string name, and the companion turns raw codes back into entries.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class TapGestureAction(public val `value`: Short) {
    /**
     * No function
     */
    @SerialName("0")
    NONE(0),
    /**
     * Interaction with voice assistant
     */
    @SerialName("1")
    VOICE_ASSISTANT(1),
    /**
     * Stream pause/resume
     */
    @SerialName("2")
    STREAM_PAUSE_RESUME(2),
    ;

    public companion object {
        /**
         * Linear scan of all entries: a code of 1 yields VOICE_ASSISTANT, while an unknown code
         * such as 3 throws NoSuchElementException.
         */
        public fun createFromValue(`value`: Short): TapGestureAction = values().first {
            it.value == value
        }

        public fun createFromValues(`values`: Array<Short>): Array<TapGestureAction> = values.map {
                createFromValue(it)
            }
                .toTypedArray()
    }
}
