package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tinnitus balance configuration of one side of a Fitting log.
 *
 * @param fittingLogId Id to reference the Fitting log.
 *
 * @param side Side to which the tinnitus configuration refers.
 *
 * @param featureAvailableEnabled FeatureAvailableEnabled
 *
 * @param schemaId Schema id of object.
 *
 * @param dispatcher Dispatcher
 *
 * @param tinnitusBalance Tinnitus balance settings, if any.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010(
    @SerialName(value = "FittingLogId") @Contextual
    public val fittingLogId: UUID,
    @SerialName(value = "Side") @Contextual
    public val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FeatureAvailableEnabled")
    public val featureAvailableEnabled: ComponentsFswFeatureAvailableEnabled010,
    @SerialName(value = "SchemaId")
    public val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "TinnitusBalance")
    public val tinnitusBalance: SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010TinnitusBalance? = null,
) {

    /**
     * Schema id of object.
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * This serial name, not the constant's name, is what is written to and read from the JSON
         * "SchemaId" field, and it should stay equal to `value`. Because this is the only constant
         * and the field has no default, decoding fails on any other SchemaId string.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfiguration/TinnitusBalance/0.1.0")
        fswSlashFittingLogSlashFittingSideConfigurationSlashTinnitusBalanceSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/TinnitusBalance/0.1.0"),
    }
}
