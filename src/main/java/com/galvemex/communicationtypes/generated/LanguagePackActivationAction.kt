package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines which action should be applied to the language pack.
 */
@Serializable
enum class LanguagePackActivationAction(val value: Short) {
    /**
     * Disable the language pack.
     */
    @SerialName("0")
    DISABLE(0),

    /**
     * Validate and enable the language pack.
     */
    @SerialName("1")
    VALIDATE_AND_ENABLE(1);

    companion object {
        fun createFromValue(value: Short): LanguagePackActivationAction {
            // Throws NoSuchElementException when no entry matches, so any value other than 0 or 1
            // fails instead of falling back to a default.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<LanguagePackActivationAction> {
            return values.map {createFromValue(it) }.toTypedArray()
        }
    }
}
