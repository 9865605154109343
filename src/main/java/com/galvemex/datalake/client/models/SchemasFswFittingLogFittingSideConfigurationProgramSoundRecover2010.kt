/*
 * Describes one fitting-side SoundRecover2 record as a kotlinx.serialization data class, with each
 * JSON key bound to a property through @SerialName. Decoding requires the log id, side, program
 * instance, feature flags and schema id, while Dispatcher and SoundRecover2 may be absent and then
 * become null. The UUID and side properties are @Contextual, so the serializers module used at
 * runtime must provide serializers for those types.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * **Schema Id**:         Fsw/FittingLog/FittingSideConfigurationProgram/SoundRecover2/0.1.0
 *
 * @property fittingLogId Id of the fitting log the data belongs to
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010 (
    @Contextual @SerialName(value = "FittingLogId") val fittingLogId: java.util.UUID,

    @Contextual @SerialName(value = "Side") val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "FittingProgramInstance") val fittingProgramInstance: ComponentsFswFittingProgramInstance010,

    @SerialName(value = "FeatureAvailableEnabled") val featureAvailableEnabled: ComponentsFswFeatureAvailableEnabled010,

    /**
     * Available schema versions for Fsw/FittingLog/FittingSideConfigurationProgram/SoundRecover2/
     *
     * Values: fswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundRecover2Slash0Period1Period0
     */
    @SerialName(value = "SchemaId") val schemaId: SchemaId,

    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "SoundRecover2") val soundRecover2: SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010SoundRecover2? = null

) {

    /**
    * Available schema versions for Fsw/FittingLog/FittingSideConfigurationProgram/SoundRecover2/
    * Values: fswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundRecover2Slash0Period1Period0
    */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * This is the only constant, so with default Json settings any other SchemaId string fails
         * to decode. The value property repeats the serial name for use in code.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/SoundRecover2/0.1.0") fswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundRecover2Slash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundRecover2/0.1.0");
    }
}
