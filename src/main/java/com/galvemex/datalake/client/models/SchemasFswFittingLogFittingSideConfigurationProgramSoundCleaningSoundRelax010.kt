/*
 * Models one side's Sound Relax fitting-log record for kotlinx.serialization, with PascalCase JSON
 * keys and a single allowed schema tag.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two contextual properties need serializers registered in the format's module; Dispatcher and
 * SoundRelax may be missing on decode and then stay null.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010(
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,

    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,

    @SerialName("FittingProgramInstance")
    val fittingProgramInstance: ComponentsFswFittingProgramInstance010,

    @SerialName("FeatureAvailable")
    val featureAvailable: ComponentsFswFeatureAvailable010,

    @SerialName("SchemaId")
    val schemaId: SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName("SoundRelax")
    val soundRelax: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010SoundRelax? = null
) {
    /**
     * With one constant, decoding fails on any other SchemaId string; the SerialName, not the
     * value field, sets the JSON text.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/SoundRelax/0.1.0")
        fswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashSoundRelaxSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/SoundRelax/0.1.0");
    }
}
