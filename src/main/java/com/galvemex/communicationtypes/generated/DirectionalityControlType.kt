/*
 * Maps directionality-control modes to short codes and back, and serializes each mode as its code
 * in string form.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DirectionalityControlType(val value: Short) {
    @SerialName("0") NONE(0),
    @SerialName("1") BEAMFORMER(1),
    @SerialName("2") SPATIAL_NOISE_CANCELLER(2),
    @SerialName("3") BINAURAL_BEAMFORMER(3);
    companion object {
        /**
         * Throws NoSuchElementException when no mode has the value, for example 4.
         */
        fun createFromValue(value: Short): DirectionalityControlType = DirectionalityControlType.values().first { it.value == value }
        /**
         * A single unknown value aborts the whole conversion.
         */
        fun createFromValues(values: Array<Short>): Array<DirectionalityControlType> = values.map { createFromValue(it) }.toTypedArray()
    }

}
