package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and WhistleBlock may be absent and decode as null; a missing required field fails
 * decoding. UUID and side are contextual and need serializers registered in the Json module.
 */
@Serializable
/**
 * Contains the current Whistle Blocker settings of the device.
 *
 * @param fittingLogId Identifier of the Fitting Log which this entity is associated to
 * @param side Side of configuration
 * @param fittingProgramInstance Current fitting program instance summary.
 * @param featureAvailable Overall feature availability for current fitting
 * @param schemaId The JSON schema ID for validating the document.
 * @param dispatcher Context of the process which generated the corresponding data.
 * @param whistleBlock Whistle Blocker settings
<para />Schema ID: Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/WhistleBlock/0.1.0
 */
public data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010 (
    @SerialName(value = "FittingLogId") @Contextual val fittingLogId: java.util.UUID,
    @SerialName(value = "Side") @Contextual val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FittingProgramInstance") val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName(value = "FeatureAvailable") val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName(value = "SchemaId") val schemaId: SchemaId,
    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "WhistleBlock") val whistleBlock: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010WhistleBlock? = null
    ) {

/**
 * The entry name spells the schema path with Slash and Period in place of "/" and ".", which
 * breaks the uppercase naming rule.
 */
@Suppress("ENUM_ENTRY_NAME_UPPERCASE_OR_UNDERSCORED")    @Serializable
    public enum class SchemaId(public val value: String) {
        /**
         * The only accepted SchemaId. A document naming any other schema or version fails to
         * decode, so the serial name and the value string must stay identical.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/WhistleBlock/0.1.0") fswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashWhistleBlockSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/WhistleBlock/0.1.0");};}
