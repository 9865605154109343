/*
 * Holds one record that kotlinx.serialization can encode and decode: left and right audiograms, a
 * maxPposterior value, two flags each paired with a message, a classification, a social context
 * and an apmVersion string. Every property is nullable and defaults to null, so decoding succeeds
 * when any key is absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AudiogramExtended1(
    /**
     * Left Audiogram
     */
    @SerialName("Left")
    val left: AudiogramDbHl? = null,
    /**
     * Right Audiogram
     */
    @SerialName("Right")
    val right: AudiogramDbHl? = null,
    /**
     * MaxPposterior
     */
    @SerialName("MaxPposterior")
    val maxPposterior: Double? = null,
    /**
     * LowMaxPposterior
     */
    @SerialName("LowMaxPposterior")
    val lowMaxPposterior: Boolean? = null,
    /**
     * LowMaxPposteriorMessage
     */
    @SerialName("LowMaxPposteriorMessage")
    val lowMaxPposteriorMessage: String? = null,
    /**
     * LargeMaxAsymmetry
     */
    @SerialName("LargeMaxAsymmetry")
    val largeMaxAsymmetry: Boolean? = null,
    /**
     * LargeMaxAsymmetryMessage
     */
    @SerialName("LargeMaxAsymmetryMessage")
    val largeMaxAsymmetryMessage: String? = null,
    /**
     * Classification
     */
    @SerialName("Classification")
    val classification: Classification? = null,
    /**
     * SocialContext
     */
    @SerialName("SocialContext")
    val socialContext: SocialContext? = null,
    /**
     * ApmVersion
     */
    @SerialName("ApmVersion")
    val apmVersion: String? = null
)
