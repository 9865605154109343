/*
 * Log severity levels, each serialized under a capitalized name that also serves as its string
 * value; the companion converts entries to and from arbitrary values through that string.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Level(
    val value: String
) {
    @SerialName("Trace")
    trace("Trace"),
    @SerialName("Debug")
    debug("Debug"),
    @SerialName("Info")
    info("Info"),
    @SerialName("Warn")
    warn("Warn"),
    @SerialName("Error")
    error("Error");

    /**
     * Returns the capitalized name, such as "Warn", which decode compares case-insensitively, so
     * "WARN" maps back to warn.
     */
    override fun toString() = value

    companion object {
        /**
         * Yields null for any argument that is not a Level, including strings.
         */
        fun encode(data: Any?) = (data as? Level)?.toString()

        // Matches either the same entry or its value, ignoring case
        fun decode(data: Any?) = data?.toString()?.lowercase()?.let { lowercaseData -> entries.find { (data == it) || it.toString().lowercase() == lowercaseData } }
    }
}
