/*
 * Maps one optional nested value to the serialized key FeatureStrength for kotlinx serialization.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing FeatureStrength key decodes to null through the default.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010Expansion(
  @SerialName("FeatureStrength")
  public val `featureStrength`: ComponentsFswFeatureStrength010? = null,
)
