/*
 * Defines a kotlinx.serialization data model whose properties map to PascalCase serial names; the
 * UUID needs a contextual serializer registered at runtime.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher has a null default, so it may be absent when decoding; all other properties are
 * required.
 */
@Serializable
public data class SchemasMobileSdkHealthChargingPeriodTimeTable010(
    @Contextual @SerialName("HearingDeviceContextId") val hearingDeviceContextId: UUID,
    @SerialName("Capture") val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("ChargingPeriodTimeTable") val chargingPeriodTimeTable: List<ChargingPeriodTimeItem>,
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
) {
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * This is the only constant, so any other SchemaId string has no match; value repeats the
         * serial name.
         */
        @SerialName("MobileSdk/Health/ChargingPeriodTimeTable/0.1.0") mobileSdkSlashHealthSlashChargingPeriodTimeTableSlash0Period1Period0("MobileSdk/Health/ChargingPeriodTimeTable/0.1.0"),
    }
}
