/*
 * Holds one fitting-log entry describing the button-control option of a hearing device on one
 * side, tagged with a fixed schema id. Each property is encoded under the PascalCase key given by
 * its SerialName, and the contextual fields need a serializer registered in the module.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * FittingLogId, Side, ButtonControlAvailable and SchemaId have no defaults, so decoding fails when
 * any of them is missing, while Dispatcher and ButtonControl fall back to null.
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsButtonControl010(
    @SerialName(value = "FittingLogId")
    @Contextual
    val fittingLogId: UUID,

    @SerialName(value = "Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "ButtonControlAvailable")
    val buttonControlAvailable: ComponentsFswFeatureAvailable010,

    @SerialName(value = "SchemaId")
    val schemaId: SchemasFswFittingLogHearingDeviceOptionsButtonControl010.SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "ButtonControl")
    val buttonControl: SchemasFswFittingLogHearingDeviceOptionsButtonControl010ButtonControl? = null
) {

    /**
     * Values: fswSlashFittingLogSlashHearingDeviceOptionsSlashButtonControlSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * The enum is encoded as this SerialName string, so only this exact schema path decodes.
         */
        @SerialName(value = "Fsw/FittingLog/HearingDeviceOptions/ButtonControl/0.1.0")
        fswSlashFittingLogSlashHearingDeviceOptionsSlashButtonControlSlash0Period1Period0("Fsw/FittingLog/HearingDeviceOptions/ButtonControl/0.1.0");
    }

}
