/*
 * Models one JSON record whose keys are the PascalCase names given in each SerialName, mapped to
 * camelCase properties for kotlinx.serialization. Only fittingLogId, side and schemaId must be
 * present when decoding; every other field falls back to null when absent.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Contextual fields need serializers for UUID and ComponentsHearingDeviceSide010 registered in
 * the format's SerializersModule, or encoding and decoding throw.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010(
    @SerialName("FittingLogId") @Contextual val fittingLogId: UUID,
    @SerialName("Side") @Contextual val side: ComponentsHearingDeviceSide010,
    @SerialName("SchemaId") val schemaId: SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010.SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Earpiece") val earpiece: ComponentsFswConfiguration010? = null,
    @SerialName("Receiver") val receiver: ComponentsFswConfiguration010? = null,
    @SerialName("FormFactor") val formFactor: ComponentsFswConfiguration010? = null,
    @SerialName("DomeType") val domeType: ComponentsFswConfiguration010? = null,
    @SerialName("DomeSize") val domeSize: ComponentsFswConfiguration010? = null,
    @SerialName("Shell") val shell: ComponentsFswConfiguration010? = null,
    @SerialName("Vent") val vent: ComponentsFswConfiguration010? = null,
    @SerialName("Horn") val horn: ComponentsFswConfiguration010? = null,
    @SerialName("Hook") val hook: ComponentsFswConfiguration010? = null,
    @SerialName("TubingLength") val tubingLength: ComponentsFswConfiguration010? = null,
    @SerialName("CouplingCode") val couplingCode: String? = null,
    @SerialName("AppliedDataMatchesInitialData") val appliedDataMatchesInitialData: Boolean? = null
) {
    /**
     * Holds a single constant, so decoding fails for any SchemaId string other than the one
     * listed.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The serialized name and value carry the same string and must be changed together.
         */
        @SerialName("Fsw/FittingLog/FittingSideConfiguration/AppliedAcousticCoupling/0.1.0") fswSlashFittingLogSlashFittingSideConfigurationSlashAppliedAcousticCouplingSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/AppliedAcousticCoupling/0.1.0");
    }
}
