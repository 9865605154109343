/*
 * Maps one serialized record to typed fields, renaming each PascalCase JSON key to a camelCase
 * property. The fields marked Contextual get their serializers from the Json instance's
 * serializers module at runtime. Dispatcher and WindBlock may be absent and then decode as null.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010(
    @Contextual @SerialName("FittingLogId") val fittingLogId: UUID,
    @Contextual @SerialName("Side") val side: ComponentsHearingDeviceSide010,
    @SerialName("FittingProgramInstance") val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName("FeatureAvailable") val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("WindBlock") val windBlock: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010WindBlock? = null,
) {
    /**
     * With only one constant, decoding fails on any other SchemaId string.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The SerialName string is the text written to and read from JSON. The value property
         * holds the same string for code.
         */
        @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/WindBlock/0.1.0") fswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashWindBlockSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/WindBlock/0.1.0"),
    }
}
