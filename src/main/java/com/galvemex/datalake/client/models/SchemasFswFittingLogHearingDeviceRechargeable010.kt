/*
 * Kotlinx-serializable record linking a fitting log id and device side to rechargeable-feature
 * availability, tagged by a fixed schema id, with optional dispatcher and rechargeable details.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contextual fields need serializers registered in the Json module; the nullable fields may be
 * absent on input.
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceRechargeable010(
    @SerialName("FittingLogId") @Contextual
    val fittingLogId: UUID,
    @SerialName("Side") @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName("RechargeableAvailable")
    val rechargeableAvailable: ComponentsFswFeatureAvailable010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("HearingDeviceRechargeable")
    val hearingDeviceRechargeable: SchemasFswFittingLogHearingDeviceRechargeable010HearingDeviceRechargeable? = null,
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * Sole entry, so any other SchemaId string fails decoding.
         */
        @SerialName("Fsw/FittingLog/HearingDeviceRechargeable/0.1.0") fswSlashFittingLogSlashHearingDeviceRechargeableSlash0Period1Period0("Fsw/FittingLog/HearingDeviceRechargeable/0.1.0"),
    }
}
