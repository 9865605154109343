package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The interpretation type according to which the information and results are being displayed.
 *
 * Values: standard,helloGo
 */

@Serializable()
enum class ResultsInterpretationType(val value: kotlin.String) {

    /**
     * The wire value is the capitalized "Standard", not the constant name.
     */
    @SerialName(value = "Standard")
    standard("Standard"),

    @SerialName(value = "HelloGo")
    helloGo("HelloGo");

    /**
     * Returns the wire value, which both decode and encode match against.
     */
    override fun toString(): kotlin.String = value

    /**
     * For example, decode("HELLOGO") gives helloGo, while null or an unmatched value gives null;
     * encode returns null for anything not of this type.
     */
    companion object {

        /**
         * Creates a ResultsInterpretationType enum from a value, matched case-insensitively against its string form
         *
         * @return The enum's value matched against the received argument, or null if none matches
         */
        @Suppress("UNUSED_PARAMETER")
        fun decode(data: kotlin.Any?): ResultsInterpretationType? = data?.let { it.toString().lowercase().let { lowercaseData -> values().firstOrNull { it == data || it.toString().lowercase() == lowercaseData } } }

        /**
         * Encodes the properties of this object to an untyped representation
         *
         * @return The untyped representation of this object
         */
        fun encode(data: kotlin.Any?): kotlin.String? = (data as? ResultsInterpretationType)?.toString()

    }
}
