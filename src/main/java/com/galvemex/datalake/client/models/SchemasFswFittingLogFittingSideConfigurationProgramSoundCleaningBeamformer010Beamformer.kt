/*
 * Holds one serializable beamformer setting: an optional feature strength, stored under the key
 * FeatureStrength and null when absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010Beamformer (

    @SerialName(value = "FeatureStrength")
    val featureStrength: ComponentsFswFeatureStrength010? = null

)
