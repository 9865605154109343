/*
 * Describes one exception-log read-out record for kotlinx.serialization, pairing a hearing-device
 * context UUID and read-out time with the log table, phone context and a fixed schema identifier.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.OffsetDateTime
import java.util.UUID

/**
 * UUID and OffsetDateTime are marked Contextual, so the serializers module in use must supply
 * serializers for them or encoding fails; only dispatcher may be absent, defaulting to null.
 */
@Serializable
data class SchemasMobileSdkExceptionLogTable010(
    @Contextual
    @SerialName(value = "HearingDeviceContextId")
    val hearingDeviceContextId: UUID,
    @SerialName(value = "ExceptionLogTable")
    val exceptionLogTable: ComponentsHearingDeviceExceptionLogTable010,
    @Contextual
    @SerialName(value = "ReadOutDateTime")
    val readOutDateTime: OffsetDateTime,
    @SerialName(value = "PhoneContext")
    val phoneContext: ComponentsMobileSdkPhoneContext010,
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
) {
  @Serializable
  enum class SchemaId(val value: String) {
    /**
     * The constant serializes as this SerialName text rather than its Kotlin name, which value
     * repeats.
     */
    @SerialName(value = "MobileSdk/ExceptionLogTable/0.1.0")
    mobileSdkSlashExceptionLogTableSlash0Period1Period0("MobileSdk/ExceptionLogTable/0.1.0"),
  }
}
