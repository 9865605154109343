/*
 * Defines the JSON shape of a tinnitus balance fitting log record for kotlinx.serialization, where
 * each property maps to a capitalized JSON key through its SerialName. FittingLogId and Side are
 * marked Contextual, so the serializer for UUID, and for the side if it has none of its own, must
 * come from the SerializersModule the caller's Json instance is built with. Dispatcher and
 * TinnitusBalance default to null, so JSON without those keys still decodes.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName

/**
 * Fitting log entry for the tinnitus balance of a fitting program on one device side.
 */
@kotlinx.serialization.Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010 @OptIn(ExperimentalSerializationApi::class) constructor (
    @SerialName(value = "FittingLogId")
    val fittingLogId: @Contextual java.util.UUID,
    @Contextual @SerialName(value = "Side")
    val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FittingProgramInstance")
    val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName(value = "FeatureAvailableEnabled")
    val featureAvailableEnabled: ComponentsFswFeatureAvailableEnabled010,
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "TinnitusBalance")
    val tinnitusBalance: SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010TinnitusBalance? = null,
) {

    /**
     * Values: fswSlashFittingLogSlashFittingSideConfigurationProgramSlashTinnitusBalanceSlash0Period1Period0
     */
    @kotlinx.serialization.Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * This is the only constant, so SchemaId must be exactly this string: decoding any other
         * value throws a SerializationException. The value property holds the same text for use in
         * code.
         */
        @kotlinx.serialization.SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/TinnitusBalance/0.1.0") fswSlashFittingLogSlashFittingSideConfigurationProgramSlashTinnitusBalanceSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/TinnitusBalance/0.1.0"),

    }
}
