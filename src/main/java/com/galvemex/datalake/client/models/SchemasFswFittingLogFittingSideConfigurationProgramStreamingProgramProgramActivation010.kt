/*
 * Defines the serializable record for a streaming-program activation entry in a fitting log, tied
 * to one device side and tagged with a fixed schema id.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The five fields without defaults must appear in decoded JSON; the two fields defaulting to null
 * may be absent. UUID is marked contextual, so the Json instance needs a serializer for it
 * registered in its module.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010(
    @SerialName("FittingLogId")
    @Contextual
    public val fittingLogId: UUID,
    @SerialName("Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,
    @SerialName("FittingProgramInstance")
    public val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName("FeatureAvailable")
    public val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName("SchemaId")
    public val schemaId: SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("ProgramActivation")
    public val programActivation: SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010ProgramActivation? = null,
) {
    /**
     * Has a single constant, so decoding fails on any other SchemaId string.
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * Keep the serial name and the constructor string identical: JSON uses the former, while
         * readers of value see the latter.
         */
        @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/ProgramActivation/0.1.0")
        fswSlashFittingLogSlashFittingSideConfigurationProgramSlashStreamingProgramSlashProgramActivationSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/ProgramActivation/0.1.0"),
    }
}
