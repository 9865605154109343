/*
 * Maps one record to and from serialized form under the exact keys given by the SerialName
 * annotations. The UUID and side fields use contextual serializers, which must be registered in
 * the serializers module before encoding or decoding.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and the nested rechargeable object default to null, so their keys may be missing on
 * decode. The other four keys are required, and decoding fails without them.
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceRechargeable020(
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName("RechargeableAvailable")
    val rechargeableAvailable: ComponentsFswFeatureAvailable010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("HearingDeviceRechargeable")
    val hearingDeviceRechargeable: SchemasFswFittingLogHearingDeviceRechargeable020HearingDeviceRechargeable? = null,
) {

    /**
     * The single constant is encoded as its SerialName text, so decoding accepts only that exact
     * identifier.
     */
    @Serializable
    enum class SchemaId(val value: String) {

        @SerialName("Fsw/FittingLog/HearingDeviceRechargeable/0.2.0")
        fswSlashFittingLogSlashHearingDeviceRechargeableSlash0Period2Period0("Fsw/FittingLog/HearingDeviceRechargeable/0.2.0");
    }
}
