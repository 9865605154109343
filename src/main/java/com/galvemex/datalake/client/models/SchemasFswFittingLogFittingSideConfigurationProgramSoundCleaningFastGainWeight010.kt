/*
 * Models one fitting-log record for the sound-cleaning fast gain weight of a fitting program on
 * one hearing-device side, for kotlinx.serialization JSON. The @SerialName values map PascalCase
 * keys to the properties. The UUID and side fields are marked @Contextual, so their serializers
 * must come from the SerializersModule at runtime.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only dispatcher and fastGainWeight have defaults, so only they may be absent on decode. Under
 * default settings they are also left out when encoding while null.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight010(
    @SerialName(value = "FittingLogId") @Contextual public val fittingLogId: UUID,
    @SerialName(value = "Side") @Contextual public val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FittingProgramInstance") public val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName(value = "FeatureAvailable") public val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName(value = "SchemaId") public val schemaId: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight010.SchemaId,
    @SerialName(value = "Dispatcher") public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "FastGainWeight") public val fastGainWeight: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight010FastGainWeight? = null,
) {
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/FastGainWeight/0.1.0")
        fswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashFastGainWeightSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/FastGainWeight/0.1.0"),
    }
}
