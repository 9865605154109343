package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SituationQuestionAnswer(val value: kotlin.String) {
    @SerialName(value = "ALWAYS") aLWAYS("ALWAYS"),
    @SerialName(value = "OFTEN") oFTEN("OFTEN"),
    @SerialName(value = "SOMETIMES") sOMETIMES("SOMETIMES"),
    @SerialName(value = "RARELY") rARELY("RARELY"),
    @SerialName(value = "NEVER") nEVER("NEVER");

    /**
     * Returns the serial [value] instead of the enum constant name.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts a provided [data] object to a [String] and attempts to parse it to [SituationQuestionAnswer].
         *     If it fails, returns null.
         */
        fun decode(data: kotlin.Any?): SituationQuestionAnswer? = data?.let {
			// Matching is case-insensitive on the serial value, so "often" and "Often" both decode
			// to oFTEN. Input that matches no constant yields null instead of throwing.
			val normalizedData = it.toString().lowercase()
			SituationQuestionAnswer.values().firstOrNull { value ->
				it == value || normalizedData == value.toString().lowercase()
			}
        }

        /**
         * Encodes [data] to match the serial name of the parameter.
         * @return [String]
         */
        fun encode(data: kotlin.Any?): kotlin.String? {
            // Only enum instances are encoded; a plain String such as "ALWAYS" returns null.
            return if (data is SituationQuestionAnswer) {
                data.toString()
            } else {
                null
            }
        }
    }
}
