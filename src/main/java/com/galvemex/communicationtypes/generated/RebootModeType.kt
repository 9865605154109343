/*
 * Maps 16-bit wire values to reboot modes. Only 0 (FULL) is currently recognised.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

@Serializable
public enum class RebootModeType(public val value: Short) {

    FULL(0);

    public companion object {

        public fun createFromValue(value: Short): RebootModeType {
            // first throws NoSuchElementException when no constant has the value.
            return RebootModeType.values().first { it.value == value }
        }

        public fun createFromValues(values: Array<Short>): Array<RebootModeType> {
            val _values = mutableListOf<RebootModeType>()
            // One unrecognised value aborts the whole conversion.
            values.forEach { _values.add(createFromValue(it)) }
            return _values.toTypedArray()
        }
    }
}
