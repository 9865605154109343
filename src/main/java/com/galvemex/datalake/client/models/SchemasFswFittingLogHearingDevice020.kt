/*
 * Holds one hearing-device fitting log record for JSON through kotlinx.serialization, mapping each
 * capitalised key to a property. UUID has no built-in serializer, so the Json instance must supply
 * a contextual one for fittingLogId. The last three fields default to null, so those keys may be
 * missing on decode.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogHearingDevice020(
  @SerialName("FittingLogId")
      @Contextual
  public val fittingLogId: UUID,
  @SerialName("Side")
      @Contextual
  public val side: ComponentsHearingDeviceSide010,
  @SerialName("HearingDevice")
  public val hearingDevice: ComponentsFswHearingDevice010,
  @SerialName("SchemaId")
  public val schemaId: SchemaId,
  @SerialName("Dispatcher")
  public val dispatcher: ComponentsDispatcher010? = null,
  @SerialName("ProductName")
  public val productName: String? = null,
  @SerialName("FlexMode")
  public val flexMode: String? = null,
) {
  /**
   * Has one constant, so every record carries this same schema tag.
   */
  @Serializable
  public enum class SchemaId(
    public val `value`: String,
  ) {
    /**
     * Encodes as exactly this string; by default, decoding any other value fails.
     */
    @SerialName("Fsw/FittingLog/HearingDevice/0.2.0")
    fswSlashFittingLogSlashHearingDeviceSlash0Period2Period0("Fsw/FittingLog/HearingDevice/0.2.0"),
  }
}
