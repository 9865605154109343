package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The final input of the desired level in sound cleaning mode.
 *
 * @param fittingLogId Unique identifier that groups all instances within one fitting.
 * @param side The side of the hearing devices.
 * @param fittingProgramInstance Instance identifiers of the current fitting program.
 * @param dispatcher Optional dispatcher that holds elements in order to provide dispatching specific info.
 * @param fastGainWeight The final input of the desired level in sound cleaning mode.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020(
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
    @SerialName("FastGainWeight")
    val fastGainWeight: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020FastGainWeight? = null
) {
    /**
     * Having a single constant makes SchemaId a fixed tag. Decoding a record whose SchemaId holds
     * any other string fails, so this class never reads another version of the schema.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * Encoding uses the SerialName string, not value. Keep both strings identical, or code
         * that reads value will disagree with the serialized field.
         */
        @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/FastGainWeight/0.2.0")
        fswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashFastGainWeightSlash0Period2Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/FastGainWeight/0.2.0"),
    }
}
