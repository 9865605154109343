/*
 * Holds one fitting log's program response for a single hearing-device side, as a
 * kotlinx.serialization data class whose JSON keys are the PascalCase names given in @SerialName.
 * The fitting log id, side, program instance and schema id are required. Every other property
 * defaults to null, so a missing key decodes to null. The id and side are @Contextual, so their
 * serializers must be registered in the SerializersModule the Json instance uses.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Program response of a fitting log for a single side and fitting program.
 */


@Serializable

data class SchemasFswFittingLogFittingSideProgramProgramResponseV2010 (

    @Contextual @SerialName("FittingLogId") 
    val fittingLogId: UUID,

    @Contextual @SerialName("Side") 
    val side: ComponentsHearingDeviceSide010,

    @SerialName("FittingProgramInstance") 
    val fittingProgramInstance: ComponentsFswFittingProgramInstance010,

    @SerialName("SchemaId") 
    val schemaId: SchemaId,

    @SerialName("Dispatcher") 
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName("PreFineTuningLower") 
    val preFineTuningLower: ComponentsFswGainModelKneepoints010? = null,

    @SerialName("PreFineTuningUpper") 
    val preFineTuningUpper: ComponentsFswGainModelKneepoints010? = null,

    @SerialName("PreFineTuningScaled") 
    val preFineTuningScaled: ComponentsFswGainModelKneepoints010? = null,

    @SerialName("PostFineTuningLower") 
    val postFineTuningLower: ComponentsFswGainModelKneepoints010? = null,

    @SerialName("PostFineTuningUpper") 
    val postFineTuningUpper: ComponentsFswGainModelKneepoints010? = null,

    @SerialName("PostFineTuningScaled") 
    val postFineTuningScaled: ComponentsFswGainModelKneepoints010? = null,

    @SerialName("PreFineTuningMpo") 
    val preFineTuningMpo: ComponentsFswFR20010? = null,

    @SerialName("PostFineTuningMpo") 
    val postFineTuningMpo: ComponentsFswFR20010? = null,

    @SerialName("MaxGain") 
    val maxGain: ComponentsFswFR20010? = null

) {
    /**
    * Values: fswSlashFittingLogSlashFittingSideProgramSlashProgramResponseV2Slash0Period1Period0
    */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * This is the only SchemaId entry, so decoding succeeds only when "SchemaId" holds exactly
         * this string; any other value throws a SerializationException. The value property repeats
         * the same string for use in code.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideProgram/ProgramResponseV2/0.1.0") fswSlashFittingLogSlashFittingSideProgramSlashProgramResponseV2Slash0Period1Period0("Fsw/FittingLog/FittingSideProgram/ProgramResponseV2/0.1.0")
    }

}
