/*
 * Lists two classifier kinds, each printed and serialized as its uppercase value; the companion
 * converts loosely from any object and back to that string.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ClassifierType(val value: String) {
    @SerialName("STANDARD") sTANDARD("STANDARD"),
    @SerialName("HELLOGO") hELLOGO("HELLOGO");


    override fun toString(): String = value

    companion object {
        /**
         * Matches [data] against the entries, by identity or by case-insensitive string value.
         */
        public fun decode(data: Any?): ClassifierType? {
            if (data != null) {
                val valueLowercase = data.toString().lowercase()
                    for (value in values()) {
                        // For example, "hellogo" lowercases to match hELLOGO's value, so
                        // mixed-case input succeeds; unmatched input yields null.
                        if (data == value || value.toString().lowercase() == valueLowercase) 
                            return value
                    }
                return null
            }
            return null
        }

        public fun encode(data: Any?): String? {
            // Returns null for anything that is not a ClassifierType, rather than throwing.
            return (data as? ClassifierType)?.let { it.toString() }
        }
    }
}
