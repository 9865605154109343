/*
 * Holds optional absolute and relative noise-output values, serialized by kotlinx under the
 * capitalized JSON keys given in SerialName.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so decoding succeeds when either key is missing.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010TinnitusBalance(
    @SerialName("NoiseOutput2ccAbsolute")
    val noiseOutput2ccAbsolute: ComponentsFswFR20010? = null,
    @SerialName("NoiseOutput2ccRelative")
    val noiseOutput2ccRelative: ComponentsFswFR20010? = null,
)
