/*
 * Maps each physical activity to a fixed Short code and serializes it under that code's decimal
 * string as its name, while the companion converts raw codes, singly or in arrays, back into
 * entries.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type-safe representation of Physical Activity values.
 *
 * @property value The raw integer representation of the enumeration element.
 *
 */
@Serializable
public enum class PhysicalActivity(
    val value: Short
) {
    @SerialName("0")
    LIGHT_ACTIVITY(0.toShort()),
    @SerialName("1")
    WALKING(1.toShort()),
    @SerialName("2")
    RUNNING(2.toShort()),
    @SerialName("3")
    SEDENTARY(3.toShort()),
    @SerialName("4")
    UPRIGHT(4.toShort()),
    @SerialName("5")
    RECUMBENT(5.toShort()),
    @SerialName("6")
    OFF_BODY(6.toShort());
    public companion object {
        /**
         * Linear search over all entries; a code with no match, such as 7, makes first throw
         * NoSuchElementException.
         */
        fun createFromValue(value: Short): PhysicalActivity = values().first { it.value == value }
        /**
         * Converts in input order, so one unmatched code aborts the whole array with that
         * exception.
         */
        fun createFromValues(values: Array<Short>): Array<PhysicalActivity> = values.map { createFromValue(it) }.toTypedArray()
    }
}
