/*
 * Maps each head piece kind to a numeric code, which also serves as its serialized name, and
 * converts codes back to entries, either one at a time or as an array.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class AttachedHeadPiece(public val value: Short) {
    @SerialName("0")
    NONE(0),

    @SerialName("1")
    C1(1),

    @SerialName("2")
    CII(2);

    public companion object {
        public fun createFromValue(value: Short): AttachedHeadPiece {
            // Throws NoSuchElementException when no entry has the code, for example 3.
            return AttachedHeadPiece.values().first { it.value == value }
        }

        public fun createFromValues(values: Array<Short>): Array<AttachedHeadPiece> {
            return values.map(Companion::createFromValue).toTypedArray()
        }
    }
}
