package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Program fast gain weights for sound cleaning feature
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight010FastGainWeight(
    @SerialName("FeatureStrength")
    @Contextual
    val featureStrength: BigDecimal? = null
)
