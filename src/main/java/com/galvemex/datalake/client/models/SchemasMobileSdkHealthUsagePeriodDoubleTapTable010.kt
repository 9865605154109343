/*
 * Kotlinx-serialization record that ties a hearing device context UUID to a capture, a list of
 * double-tap usage period items, a fixed schema identifier and an optional dispatcher. Because the
 * UUID is contextual, the serializers module must supply a UUID serializer.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasMobileSdkHealthUsagePeriodDoubleTapTable010(
    @SerialName("HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: UUID,
    @SerialName("Capture")
    val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("UsagePeriodDoubleTapTable")
    val usagePeriodDoubleTapTable: List<UsagePeriodDoubleTapItem>,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
) {
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * This is the only constant, so decoding accepts just this schema string and rejects any
         * other.
         */
        @SerialName(value = "MobileSdk/Health/UsagePeriodDoubleTapTable/0.1.0")
        mobileSdkSlashHealthSlashUsagePeriodDoubleTapTableSlash0Period1Period0("MobileSdk/Health/UsagePeriodDoubleTapTable/0.1.0"),
    }
}
