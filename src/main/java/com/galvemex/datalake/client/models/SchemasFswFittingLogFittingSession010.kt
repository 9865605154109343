/*
 * Models one fitting session record for kotlinx.serialization, with each field mapped to a
 * PascalCase JSON key; the UUID and OffsetDateTime fields are contextual, so the serializers
 * module used for decoding must supply serializers for them.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and FittingDeviceType have null defaults and may be omitted from input; every other
 * key is required.
 */
@Serializable
data class SchemasFswFittingLogFittingSession010(
  @SerialName("FittingLogId") @Contextual val fittingLogId: UUID,
  @SerialName("Start") @Contextual val start: OffsetDateTime,
  @SerialName("End") @Contextual val end: OffsetDateTime,
  @SerialName("SuccessfulConnectedToHi") val successfulConnectedToHi: Boolean,
  @SerialName("SuccessfulSavedToHi") val successfulSavedToHi: Boolean,
  @SerialName("SchemaId") val schemaId: SchemaId,
  @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
  @SerialName("FittingDeviceType") val fittingDeviceType: String? = null,
) {
  @Serializable
  enum class SchemaId(val value: String) {
    /**
     * Decoding uses this SerialName, so the schema string must match exactly or decoding fails.
     */
    @SerialName("Fsw/FittingLog/FittingSession/0.1.0") fswSlashFittingLogSlashFittingSessionSlash0Period1Period0("Fsw/FittingLog/FittingSession/0.1.0"),
  }
}
