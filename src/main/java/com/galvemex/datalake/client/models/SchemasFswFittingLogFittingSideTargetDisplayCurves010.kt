/*
 * Holds one hearing-device side's target display curves from a fitting log as a
 * kotlinx.serialization record with PascalCase JSON keys; the log id, side and schema id are
 * required, while the dispatcher and four curve fields may be missing and then default to null.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogFittingSideTargetDisplayCurves010(
  @SerialName("FittingLogId")
  @Contextual
  public val fittingLogId: UUID,
  @SerialName("Side")
  @Contextual
  public val side: ComponentsHearingDeviceSide010,
  @SerialName("SchemaId")
  public val schemaId: SchemaId,
  @SerialName("Dispatcher")
  public val dispatcher: ComponentsDispatcher010? = null,
  @SerialName("OutputSpeechSoft2cc")
  public val outputSpeechSoft2cc: ComponentsFswFR33010? = null,
  @SerialName("OutputSpeechMedium2cc")
  public val outputSpeechMedium2cc: ComponentsFswFR33010? = null,
  @SerialName("OutputSpeechLoud2cc")
  public val outputSpeechLoud2cc: ComponentsFswFR33010? = null,
  @SerialName("MpoPureTone2cc")
  public val mpoPureTone2cc: ComponentsFswFR33010? = null
) {
  /**
   * With only one constant, decoding accepts just this exact schema string and rejects any other
   * value.
   */
  @Serializable
  public enum class SchemaId(
    public val `value`: String
  ) {
    @SerialName("Fsw/FittingLog/FittingSide/TargetDisplayCurves/0.1.0")
    fswSlashFittingLogSlashFittingSideSlashTargetDisplayCurvesSlash0Period1Period0("Fsw/FittingLog/FittingSide/TargetDisplayCurves/0.1.0"),
  }
}
