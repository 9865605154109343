/*
 * Holds one exception log table read from a hearing device for one side, with its read-out time
 * and a schema tag, for JSON via kotlinx.serialization. Side and ReadOutDateTime need contextual
 * serializers registered at runtime.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and FittingLogContext default to null, so they may be absent; the other keys are
 * required.
 */
@Serializable
public data class SchemasFswExceptionLogTable020(
  @SerialName(value = "HearingDevice") val hearingDevice: ComponentsFswHearingDevice010,
  @SerialName(value = "Side") @Contextual val side: ComponentsHearingDeviceSide010,
  @SerialName(value = "ExceptionLogTable") val exceptionLogTable: ComponentsHearingDeviceExceptionLogTable010,
  @SerialName(value = "ReadOutDateTime") @Contextual val readOutDateTime: OffsetDateTime,
  @SerialName(value = "SchemaId") val schemaId: SchemaId,
  @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
  @SerialName(value = "FittingLogContext") val fittingLogContext: ComponentsFswFittingLogContext010? = null,
) {
  /**
   * Its only entry means decoding accepts just this one schema string.
   */
  @Serializable
  @Suppress("ENUM_ENTRY_NAME_CASE", "EnumNaming")
  public enum class SchemaId(public val value: String) {
    /**
     * SerialName drives serialization; value repeats it for direct reads.
     */
    @SerialName(value = "Fsw/ExceptionLogTable/0.2.0")
    fswSlashExceptionLogTableSlash0Period2Period0(value = "Fsw/ExceptionLogTable/0.2.0"),
  }
}
