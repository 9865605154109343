/*
 * Defines a kotlinx.serialization model for one hearing-device side's gain level V2 configuration
 * in a fitting log, with each property mapped to a capitalized JSON key. Dispatcher and
 * GainLevelV2 default to null, so they may be missing from input, while the other four fields are
 * required.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideConfigurationGainLevelV2010(
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: java.util.UUID,
    /**
     * Hearing device side.
     */
    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName("GainLevelV2Available")
    val gainLevelV2Available: ComponentsFswFeatureAvailable010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    /**
     * Current settings for Gain level V2
     */
    @SerialName("GainLevelV2")
    val gainLevelV2: SchemasFswFittingLogFittingSideConfigurationGainLevelV2010GainLevelV2? = null
) {
    /**
     * SchemaId has one constant, so a SchemaId of any other string fails to decode.
     */
    @Serializable
    public enum class SchemaId(public val `value`: kotlin.String) {
      /**
       * SerialName sets the JSON text, and value repeats the same string for use in code.
       */
      @SerialName("Fsw/FittingLog/FittingSideConfiguration/GainLevelV2/0.1.0")
      fswSlashFittingLogSlashFittingSideConfigurationSlashGainLevelV2Slash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/GainLevelV2/0.1.0"),
    }
}
