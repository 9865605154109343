/*
 * Maps one JSON record with PascalCase keys onto Kotlin properties through kotlinx.serialization.
 * The UUID and Side fields use contextual serializers, so the Json instance's serializers module
 * must register them. Dispatcher and Microphone default to null and may be missing when decoding,
 * while the other keys are required.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param fittingLogId Id of the FittingLog entry
 */

@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010(
    @Contextual @SerialName(value = "FittingLogId") val fittingLogId: UUID,
    @Contextual @SerialName(value = "Side") val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FittingProgramInstance") val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName(value = "FeatureAvailableEnabled") val featureAvailableEnabled: ComponentsFswFeatureAvailableEnabled010,
    @SerialName(value = "SchemaId") val schemaId: SchemaId,
    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "Microphone") val microphone: SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010Microphone? = null
) {
    /**
     * Pins the record to a single schema tag: the SerialName string is what goes to and from JSON,
     * so decoding any other SchemaId text fails, and value repeats that text for use in code.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * This sole constant is the only accepted SchemaId.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/Microphone/0.1.0") fswSlashFittingLogSlashFittingSideConfigurationProgramSlashStreamingProgramSlashMicrophoneSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/Microphone/0.1.0")
    }
}
