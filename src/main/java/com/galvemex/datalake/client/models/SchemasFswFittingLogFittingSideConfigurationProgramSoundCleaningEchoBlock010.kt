/*
 * Describes one record, for one hearing-device side and fitting program, of whether the echo block
 * sound-cleaning feature was available, with its optional settings, as JSON read and written by
 * kotlinx.serialization. Each property is bound to a PascalCase JSON key through SerialName. UUID
 * and the side type are marked Contextual, so their serializers must be registered in the
 * serializers module used for encoding and decoding. Dispatcher and EchoBlock default to null, so
 * JSON without them still decodes.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param fittingLogId UUID of the related fitting log.
 * @param featureAvailable The feature is available in the fitting software.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010(
    @Contextual
    @SerialName(value = "FittingLogId") val fittingLogId: UUID,
    @Contextual
    @SerialName(value = "Side") val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FittingProgramInstance") val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName(value = "FeatureAvailable") val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName(value = "SchemaId") val schemaId: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010.SchemaId,
    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "EchoBlock") val echoBlock: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010EchoBlock? = null
) {
    /**
     * Values: fswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashEchoBlockSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * The SerialName text is the JSON form and the constructor argument repeats it for use in
         * code. Since this is the enum's only constant, decoding any other SchemaId string throws
         * instead of producing a value.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/EchoBlock/0.1.0") fswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashEchoBlockSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/EchoBlock/0.1.0"),
    }

}
