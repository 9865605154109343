/*
 * Carries an optional classification code and message, each null when its JSON key is missing.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Classification(

    @SerialName("ClassificationCode")
    val classificationCode: ClassificationCode? = null,

    @SerialName("Message")
    val message: String? = null
) {
    /**
     * Codes are written as the strings "1" to "3", and value holds the integer.
     */
    @Serializable
    enum class ClassificationCode(val value: Int) {
        @SerialName("1") _1(1),
        @SerialName("2") _2(2),
        @SerialName("3") _3(3);
    }
}
