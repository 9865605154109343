/*
 * Models one sound-cleaning fitting-log record so kotlinx.serialization can encode and decode it,
 * with each property mapped to a PascalCase JSON key. The UUID and side fields are marked
 * @Contextual, so their serializers must come from the SerializersModule in use at runtime.
 * Dispatcher and expansion default to null, so they may be left out of input.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * FSW Fitting Log Expansion for the Sound Cleaning feature.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010(
    @SerialName(value = "FittingLogId")
    @Contextual
    public val fittingLogId: UUID,

    @SerialName(value = "Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "FittingProgramInstance")
    public val fittingProgramInstance: ComponentsFswFittingProgramInstance010,

    /**
     * Feature availability flags at the time of logging.
     */
    @SerialName(value = "FeatureAvailable")
    public val featureAvailable: ComponentsFswFeatureAvailable010,

    @SerialName(value = "SchemaId")
    public val schemaId: SchemaId,

    /**
     * Origin of the provided data.
     */
    @SerialName(value = "Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,

    /**
     * Fitting data for a sound cleaning feature.
     */
    @SerialName(value = "Expansion")
    public val expansion: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010Expansion? = null,
) {
    /**
     * SchemaId has exactly one constant, so decoding fails for any other schema identifier string.
     */
    @Serializable
    public enum class SchemaId(public val `value`: String) {
        @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/Expansion/0.1.0")
        fswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashExpansionSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/Expansion/0.1.0"),
    }
}
