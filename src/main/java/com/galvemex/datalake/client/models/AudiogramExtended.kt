/*
 * Serializable model pairing left and right AudiogramDbHl values with posterior, asymmetry,
 * classification and social-context fields.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class AudiogramExtended(
    @SerialName("Left") public val left: AudiogramDbHl? = null,
    @SerialName("Right") public val right: AudiogramDbHl? = null,
    @SerialName("MaxPposterior") public val maxPposterior: Double? = null,
    @SerialName("LowMaxPposterior") public val lowMaxPposterior: Boolean? = null,
    @SerialName("LowMaxPposteriorMessage") public val lowMaxPposteriorMessage: String? = null,
    @SerialName("LargeMaxAsymmetry") public val largeMaxAsymmetry: Boolean? = null,
    @SerialName("LargeMaxAsymmetryMessage") public val largeMaxAsymmetryMessage: String? = null,
    @SerialName("Classification") public val classification: Classification? = null,
    @SerialName("SocialContext") public val socialContext: SocialContext? = null,
    @SerialName("ApmVersion") public val apmVersion: String? = null,
) {
    /**
     * The empty companion lets extension functions be declared on AudiogramExtended.Companion.
     */
    public companion object
}
