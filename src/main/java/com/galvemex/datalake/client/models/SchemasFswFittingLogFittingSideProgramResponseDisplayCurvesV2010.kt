package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response display curves of a fitting program on one hearing device side.
 *
 * @param fittingLogId Identifier of the fitting log associated with the schema.
 * @param side Side of the hearing device for which the data applies.
 * @param fittingProgramInstance Instance of the fitting program for which the result is obtained.
 * @param schemaId Schema identifier.
 * @param dispatcher Optional dispatcher information.
 * @param outputCurves Optional output response curves.
 * @param gainCurves Optional gain response curves.
 * @param preMpoPureTone2cc Optional pure tone 2cc curve before MPO.
 * @param postMpoPureTone2cc Optional pure tone 2cc curve after MPO.
 */
@Serializable
data class SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010(
        @SerialName("FittingLogId")
        @Contextual
        val fittingLogId: UUID,
        @SerialName("Side")
        @Contextual
        val side: ComponentsHearingDeviceSide010,
        @SerialName("FittingProgramInstance")
        val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
        @SerialName("SchemaId")
        val schemaId: SchemaId,
        @SerialName("Dispatcher")
        val dispatcher: ComponentsDispatcher010? = null,
        @SerialName("OutputCurves")
        val outputCurves: ComponentsFswResponseCurvesV2010? = null,
        @SerialName("GainCurves")
        val gainCurves: ComponentsFswResponseCurvesV2010? = null,
        @SerialName("PreMpoPureTone2cc")
        val preMpoPureTone2cc: ComponentsFswFR33010? = null,
        @SerialName("PostMpoPureTone2cc")
        val postMpoPureTone2cc: ComponentsFswFR33010? = null
) {

    /**
     * Schema identifier.
     */
    @Serializable
    enum class SchemaId(val value: String) {

        /**
         * The SerialName string, not the constant name, is what is written to and read from JSON.
         * This is the only constant, so decoding any other SchemaId string fails, including other
         * versions of this schema. Renaming the constant leaves the wire format unchanged.
         * Changing the SerialName changes what is accepted, and `value` repeats that string, so
         * keep the two identical.
         */
        @SerialName("Fsw/FittingLog/FittingSideProgram/ResponseDisplayCurvesV2/0.1.0")
        fswSlashFittingLogSlashFittingSideProgramSlashResponseDisplayCurvesV2Slash0Period1Period0("Fsw/FittingLog/FittingSideProgram/ResponseDisplayCurvesV2/0.1.0");
    }
}
