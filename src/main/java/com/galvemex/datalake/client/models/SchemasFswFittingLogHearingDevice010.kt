/*
 * Carries one hearing device's fitting details for a fitting log as a kotlinx serializable record,
 * with JSON keys set by SerialName. FittingLogId and Side are Contextual, so the Json instance
 * needs a matching serializer in its module. Dispatcher is the only field with a default, so it
 * may be missing when decoding; every other key is required.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes the hearing device specific fitting information.
 */

@Serializable

data class SchemasFswFittingLogHearingDevice010 (

    @Contextual @SerialName(value = "FittingLogId") val fittingLogId: UUID,

    @Contextual @SerialName(value = "Side") val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "SerialNumber") val serialNumber: String,

    @SerialName(value = "ProductName") val productName: String,

    @SerialName(value = "HiType") val hiType: String,

    @SerialName(value = "HiVersion") val hiVersion: String,

    @SerialName(value = "PrivateLabel") val privateLabel: String,

    @SerialName(value = "FlexMode") val flexMode: String,

    @SerialName(value = "BatteryType") val batteryType: BatteryType,

    @SerialName(value = "SchemaId") val schemaId: SchemaId,

    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null

) {

    /**
     * Contains the type of battery used in the hearing device.
     *
     * Values: undefined,nonRechargeable,rechargeable
     */

    @Serializable
    enum class BatteryType(val value: kotlin.String) {
        /**
         * The SerialName text, not the constant name, is written to JSON; value repeats it for
         * code that needs the wire string.
         */
        @SerialName(value = "Undefined") undefined("Undefined"),
        @SerialName(value = "NonRechargeable") nonRechargeable("NonRechargeable"),
        @SerialName(value = "Rechargeable") rechargeable("Rechargeable")
    }

    /**
     * schema ID
     *
     * Values: fswSlashFittingLogSlashHearingDeviceSlash0Period1Period0
     */

    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * With one constant, decoding fails for any other SchemaId string, such as another
         * version.
         */
        @SerialName(value = "Fsw/FittingLog/HearingDevice/0.1.0") fswSlashFittingLogSlashHearingDeviceSlash0Period1Period0("Fsw/FittingLog/HearingDevice/0.1.0")
    }

}
