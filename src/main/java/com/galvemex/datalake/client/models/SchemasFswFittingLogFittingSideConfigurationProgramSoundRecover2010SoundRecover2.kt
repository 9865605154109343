/*
 * Holds one side's frequency settings read from serialized data; every field is optional and
 * defaults to null, so a missing key leaves that field unset. The decimal fields are marked
 * contextual, so decoding needs a BigDecimal serializer registered in the serializers module.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Contextual

/**
 * Each SerialName fixes the key used in the data, so a Kotlin property can be renamed freely, but
 * editing a SerialName changes which input key fills it.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010SoundRecover2(
    @SerialName("CutOffFrequency")
    @Contextual
    val cutOffFrequency: BigDecimal? = null,
    @SerialName("HarmonicProtectionFrequency")
    @Contextual
    val harmonicProtectionFrequency: BigDecimal? = null,
    @SerialName("CompressionRatio")
    @Contextual
    val compressionRatio: BigDecimal? = null,
    @SerialName("HighestMappedOutputFreqency")
    @Contextual
    val highestMappedOutputFreqency: BigDecimal? = null,
    @SerialName("LowestMappedOutputFreqency")
    @Contextual
    val lowestMappedOutputFreqency: BigDecimal? = null,
    @SerialName("AudibilityDistinction")
    val audibilityDistinction: ComponentsFswFeatureStrength010? = null,
    @SerialName("ClarityComfort")
    val clarityComfort: ComponentsFswFeatureStrength010? = null,
) {
}
