/*
 * Serializable model holding one optional feature-strength value, read from the "FeatureStrength"
 * key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null default lets decoding succeed when that key is missing.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010NoiseBlock(
	@SerialName("FeatureStrength")
	val featureStrength: ComponentsFswFeatureStrength010? = null
)
