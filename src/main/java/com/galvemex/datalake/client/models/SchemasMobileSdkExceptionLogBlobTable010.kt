package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Transfer object for storing exception log data.
 *
 * @param hearingDeviceContextId The ID of the hearing device context.
 * @param exceptionLogBlobTable The content of the ExceptionLog read from the hearing device.
 * @param readOutDateTime The point in time when the data was read from the hearing device.
 * @param phoneContext The PhoneContext describes the phone context information.
 * @param schemaId Schema identifier
 * @param dispatcher The Dispatcher of the stored data.
 */
@Serializable
data class SchemasMobileSdkExceptionLogBlobTable010(
    @SerialName(value = "HearingDeviceContextId")
    @Contextual val hearingDeviceContextId: UUID,
    @SerialName(value = "ExceptionLogBlobTable")
    val exceptionLogBlobTable: ComponentsHearingDeviceExceptionLogBlobTable010,
    @SerialName(value = "ReadOutDateTime")
    @Contextual val readOutDateTime: OffsetDateTime,
    @SerialName(value = "PhoneContext")
    val phoneContext: ComponentsMobileSdkPhoneContext010,
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
) {

    /**
     * Schema identifier
     *
     * Values: mobileSdkSlashExceptionLogBlobTableSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        @SerialName(value = "MobileSdk/ExceptionLogBlobTable/0.1.0") mobileSdkSlashExceptionLogBlobTableSlash0Period1Period0("MobileSdk/ExceptionLogBlobTable/0.1.0"),
    }
}
