/*
 * Holds one serializable dynamic noise cancellation setting: an optional feature strength under
 * the key FeatureStrength, which falls back to null when missing.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010DynamicNoiseCancellation (

    @SerialName(value = "FeatureStrength")
    val featureStrength: ComponentsFswFeatureStrength010? = null

)
