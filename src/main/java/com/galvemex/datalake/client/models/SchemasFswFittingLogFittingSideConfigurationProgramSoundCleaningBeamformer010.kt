/*
 * Describes, as a kotlinx.serialization model, one fitting-log record of the beamformer
 * sound-cleaning settings for one device side and fitting program. JSON keys come from the
 * SerialName annotations. The UUID and side fields are marked Contextual, so the Json instance
 * must have serializers registered for them.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first five properties have no default, so input missing any of those keys fails to decode.
 * Dispatcher and Beamformer default to null when their keys are absent.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010 (

    @Contextual
    @SerialName(value = "FittingLogId") val fittingLogId: UUID,

    @Contextual
    @SerialName(value = "Side") val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "FittingProgramInstance") val fittingProgramInstance: ComponentsFswFittingProgramInstance010,

    @SerialName(value = "FeatureAvailable") val featureAvailable: ComponentsFswFeatureAvailable010,

    @SerialName(value = "SchemaId") val schemaId: SchemaId,

    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "Beamformer") val beamformer: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010Beamformer? = null

) {

    /**
     * Values: fswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashBeamformerSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * This is the only constant, so SchemaId accepts only this exact path string on decode and
         * writes it on encode.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/Beamformer/0.1.0") fswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashBeamformerSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/Beamformer/0.1.0");

    }

}
