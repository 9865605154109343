/*
 * Serializable record linking a fitting log and a device side to one program instance's
 * noise-block settings, stamped with a single fixed schema identifier. Each property maps to a
 * capitalized JSON key; dispatcher and noise block default to null, so input may leave them out.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the id and side use contextual serialization, the serializers module must register
 * serializers for both types, or encoding and decoding fail at runtime.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010(
    @SerialName(value = "FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName(value = "Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FittingProgramInstance")
    val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName(value = "FeatureAvailable")
    val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "NoiseBlock")
    val noiseBlock: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010NoiseBlock?
        = null,
) {
    /**
     * With a single constant, decoding accepts only this exact string; the JSON form comes from
     * the serial name, not the value property.
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/NoiseBlock/0.1.0")
        fswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashNoiseBlockSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/NoiseBlock/0.1.0"),
    }
}
