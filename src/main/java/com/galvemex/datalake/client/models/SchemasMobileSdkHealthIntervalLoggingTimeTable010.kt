/*
 * Models one health record, serialized with kotlinx.serialization, that pairs a hearing device
 * context UUID with a capture, a list of interval logging time items, a fixed schema id and an
 * optional dispatcher, each written under the PascalCase key named in its SerialName. The UUID is
 * Contextual, so the Json instance needs a UUID serializer registered in its serializers module.
 * Dispatcher defaults to null, so the key may be absent when decoding.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SchemasMobileSdkHealthIntervalLoggingTimeTable010
 *
 *
 * @param hearingDeviceContextId
 * @param capture
 * @param intervalLoggingTimeTable
 * @param schemaId
 * @param dispatcher
 */
@Serializable
public data class SchemasMobileSdkHealthIntervalLoggingTimeTable010(
    @SerialName(value = "HearingDeviceContextId")
    @Contextual val hearingDeviceContextId: UUID,
    @SerialName(value = "Capture")
    val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName(value = "IntervalLoggingTimeTable")
    val intervalLoggingTimeTable: List<IntervalLoggingTimeItem>,
    @SerialName(value = "SchemaId")
    val schemaId: SchemasMobileSdkHealthIntervalLoggingTimeTable010.SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
) {

        /**
         *
         * Values: mobileSdkSlashHealthSlashIntervalLoggingTimeTableSlash0Period1Period0
         */
        @Serializable
        public enum class SchemaId(public val value: kotlin.String) {
            /**
             * Without this annotation the constant's Kotlin name would be the JSON form. With it,
             * this string is written. Decoding any other SchemaId string fails, since the enum has
             * just this one constant.
             */
            @SerialName(value = "MobileSdk/Health/IntervalLoggingTimeTable/0.1.0")
            mobileSdkSlashHealthSlashIntervalLoggingTimeTableSlash0Period1Period0("MobileSdk/Health/IntervalLoggingTimeTable/0.1.0");

        }
}
