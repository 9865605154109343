/*
 * Serializable model carrying one optional feature-strength value under the serialized name
 * FeatureStrength.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input without FeatureStrength decodes to null, because the property has a default.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010EchoBlock(
    @SerialName("FeatureStrength")
    val featureStrength: ComponentsFswFeatureStrength010? = null
)
