/*
 * Data model holding one optional FeatureStrength value, read and written under that exact key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName

/**
 * Because the field defaults to null, decoding accepts input without FeatureStrength, and encoding
 * omits it unless encodeDefaults is enabled.
 */
@kotlinx.serialization.Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010WindBlock(
    @SerialName("FeatureStrength")
    val featureStrength: ComponentsFswFeatureStrength010? = null
)
