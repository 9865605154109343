/*
 * Pairs an audiogram prediction input with its extended output as one serializable record.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so kotlinx requires the "Input" and "Output" keys when decoding.
 */
@Serializable
data class ComponentsHSDPPrediction100(

    @SerialName("Input")
    val input: AudiogramPredictionInput,
    @SerialName("Output")
    val output: AudiogramExtended
)
