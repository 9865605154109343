/*
 * Holds one fitting-log entry for a side's program active-vent configuration as a
 * kotlinx.serialization data class, with PascalCase JSON keys set by SerialName. Decoding needs
 * contextual serializers registered for UUID and the side type; Dispatcher and ActiveVent may be
 * missing from input and then default to null.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010(
    @Contextual @SerialName(value = "FittingLogId") val fittingLogId: UUID,
    @Contextual @SerialName(value = "Side") val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FittingProgramInstance") val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName(value = "FeatureAvailable") val featureAvailable: ComponentsFswFeatureAvailable010,
    /* Must have value: Fsw/FittingLog/FittingSideConfigurationProgram/ActiveVent/0.1.0 */
    @SerialName(value = "SchemaId") val schemaId: SchemaId,
    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "ActiveVent") val activeVent: SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010ActiveVent? = null
) 
{
    /**
     * With a single constant, this enum makes decoding fail for any SchemaId string other than the
     * one below.
     */
    @Suppress("ENUM_VALUE_NAME_IS_NOT_UPPERCASE")
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * JSON carries the SerialName string, not the Kotlin constant name, and value repeats that
         * string for use outside serialization.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/ActiveVent/0.1.0") fswSlashFittingLogSlashFittingSideConfigurationProgramSlashActiveVentSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/ActiveVent/0.1.0"),
    }
}
