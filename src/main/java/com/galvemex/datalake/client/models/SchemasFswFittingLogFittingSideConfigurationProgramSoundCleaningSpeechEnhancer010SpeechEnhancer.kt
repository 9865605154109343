/*
 * Holds one optional feature-strength value, serialized with kotlinx under the JSON key
 * FeatureStrength.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If that key is absent, decoding leaves the field null instead of failing.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010SpeechEnhancer(
    @SerialName("FeatureStrength")
    val featureStrength: ComponentsFswFeatureStrength010? = null,
)
