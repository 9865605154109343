/*
 * Models one serialized record of a fitting log's Bluetooth option for a single hearing-device
 * side, mapped to PascalCase JSON keys by kotlinx.serialization. The ID, side, availability and
 * schema ID are required; dispatcher and bluetooth default to null, so input may omit them.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsBluetooth010 (

    @SerialName(value = "FittingLogId")
    @Contextual
    val fittingLogId: java.util.UUID,

    @SerialName(value = "Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "BluetoothAvailable")
    val bluetoothAvailable: ComponentsFswFeatureAvailable010,

    @SerialName(value = "SchemaId")
    val schemaId: SchemasFswFittingLogHearingDeviceOptionsBluetooth010.SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "Bluetooth")
    val bluetooth: SchemasFswFittingLogHearingDeviceOptionsBluetooth010Bluetooth? = null

) {

    /**
     * Values: fswSlashFittingLogSlashHearingDeviceOptionsSlashBluetoothSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {

        /**
         * The only constant, so decoding any other SchemaId string fails by default.
         */
        @SerialName(value = "Fsw/FittingLog/HearingDeviceOptions/Bluetooth/0.1.0")
        fswSlashFittingLogSlashHearingDeviceOptionsSlashBluetoothSlash0Period1Period0("Fsw/FittingLog/HearingDeviceOptions/Bluetooth/0.1.0");

    }

}
