/*
 * Model wrapping one optional feature strength, (de)serialized by kotlinx.serialization under the
 * key FeatureStrength.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null default makes the field optional, so input without FeatureStrength still decodes.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020FastGainWeight(
    @SerialName("FeatureStrength")
    val featureStrength: ComponentsFswFeatureStrength010? = null
)
