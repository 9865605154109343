/*
 * Carries one optional FeatureStrength value, serialized by kotlinx.serialization under the JSON
 * key FeatureStrength.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The null default lets decoding succeed when the FeatureStrength key is absent.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010ProgramTransitionSpeed(
    @SerialName("FeatureStrength")
    public val featureStrength: ComponentsFswFeatureStrength010? = null,
)
