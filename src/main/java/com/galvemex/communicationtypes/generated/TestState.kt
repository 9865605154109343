/*
 * Maps short codes to TestState constants, singly or element by element for arrays; serialized
 * names are the SerialName strings.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TestState(
    val value: Short
) {
    @SerialName("0")
    NONE(0),

    @SerialName("1")
    CURRENT_MIN(1);

    companion object {
        fun createFromValue(value: Short): TestState {
            // first throws NoSuchElementException when no constant matches, e.g. value 2.
            return TestState.values().first { it.value == value }
        }

        /**
         * A single unknown value aborts the whole conversion; output keeps input order and
         * duplicates.
         */
        fun createFromValues(values: Array<Short>): Array<TestState> {
            val results = ArrayList<TestState>(values.size)
            for (value in values) {
                val result = TestState.createFromValue(value)
                results.add(result)
            }
            return results.toTypedArray()
        }
    }
}
