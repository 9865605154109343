/*
 * Enumerates three actuator effectivity actions with Short codes 0, 1 and 2, and turns codes back
 * into constants, either one at a time or element by element over an array.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ActuatorEffectivityAction(public val `value`: Short) {
    @SerialName("0")
    ENABLE(0),
    @SerialName("1")
    DISABLE(1),
    @SerialName("2")
    FREEZE(2);

    public companion object {
        /**
         * Throws NoSuchElementException for any code other than 0, 1 or 2.
         */
        public fun createFromValue(`value`: Short): ActuatorEffectivityAction =
                values().first { it.value == value }

        public fun createFromValues(`values`: Array<Short>): Array<ActuatorEffectivityAction> =
                values.map { createFromValue(it) }.toTypedArray()
    }
}
