/*
 * Models one hearing-device exception-log blob table readout for kotlinx.serialization, with the
 * device, the table, the readout time and a fixed schema tag required, and the dispatcher and
 * fitting-log context optional.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswExceptionLogBlobTable010(
  @SerialName("HearingDevice")
  val hearingDevice: ComponentsFswHearingDevice010,
  @SerialName("ExceptionLogBlobTable")
  val exceptionLogBlobTable: ComponentsHearingDeviceExceptionLogBlobTable010,
  @SerialName("ReadOutDateTime")
  @Contextual
  val readOutDateTime: OffsetDateTime,
  @SerialName("SchemaId")
  val schemaId: SchemaId,
  @SerialName("Dispatcher")
  val dispatcher: ComponentsDispatcher010? = null,
  @SerialName("FittingLogContext")
  val fittingLogContext: ComponentsFswFittingLogContext010? = null,
) {
  /**
   * With a single constant, decoding rejects any other SchemaId string.
   */
  @Serializable
  public enum class SchemaId(
    public val `value`: kotlin.String,
  ) {
    /**
     * The SerialName sets the text on the wire; `value` repeats it for use in code.
     */
    @SerialName("Fsw/ExceptionLogBlobTable/0.1.0")
    fswSlashExceptionLogBlobTableSlash0Period1Period0("Fsw/ExceptionLogBlobTable/0.1.0"),
  }
}
