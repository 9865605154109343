/*
 * Models one serializable record that ties a fitting log ID and a device side to an optional
 * dispatcher and two optional fitting formula strings, tagged with a fixed schema ID.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The UUID and the side use contextual serializers, which the Json instance's serializers module
 * must supply. The three nullable fields default to null, so absent keys decode to null.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationFittingFormula010(
    @SerialName(value = "FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName(value = "Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "FittingFormula")
    val fittingFormula: String? = null,
    @SerialName(value = "FittingFormulaDefault")
    val fittingFormulaDefault: String? = null
) {
    /**
     * The enum has one constant, so a SchemaId string other than the one below fails to decode.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * SerialName sets the JSON text, and value holds the same string for code use.
         */
        @SerialName("Fsw/FittingLog/FittingSideConfiguration/FittingFormula/0.1.0")
        fswSlashFittingLogSlashFittingSideConfigurationSlashFittingFormulaSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/FittingFormula/0.1.0")
    }
}
