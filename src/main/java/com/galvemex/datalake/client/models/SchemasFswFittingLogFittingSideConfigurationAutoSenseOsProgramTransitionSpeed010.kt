/*
 * Maps one JSON record for a side of a fitting log onto Kotlin properties through
 * kotlinx.serialization, with each @SerialName giving the JSON key. The UUID and side fields are
 * @Contextual, so a serializer for each must be registered in the Json instance's
 * SerializersModule. Dispatcher and ProgramTransitionSpeed default to null and may be absent on
 * decode, while the other four keys are required.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Program transition speed of the AutoSense OS&#xAE; feature.
 *
 * @param fittingLogId Fitting log identifier.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010(

    /* Fitting log identifier. */

    @Contextual
    @SerialName(value = "FittingLogId")
    val fittingLogId: UUID,

    @Contextual
    @SerialName(value = "Side")
    val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "FeatureAvailable")
    val featureAvailable: ComponentsFswFeatureAvailable010,

    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "ProgramTransitionSpeed")
    val programTransitionSpeed: SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010ProgramTransitionSpeed? = null,

) {

    /**
     * Values: fswSlashFittingLogSlashFittingSideConfigurationSlashAutoSenseOsSlashProgramTransitionSpeedSlash0Period1Period0
     */

    @Serializable
    public enum class SchemaId(val value: kotlin.String) {

        /**
         * This serial name, not the Kotlin constant name, is the JSON text; since it is the only
         * constant, any other SchemaId string fails decoding.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/ProgramTransitionSpeed/0.1.0")
        fswSlashFittingLogSlashFittingSideConfigurationSlashAutoSenseOsSlashProgramTransitionSpeedSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/ProgramTransitionSpeed/0.1.0"),
    }
}
