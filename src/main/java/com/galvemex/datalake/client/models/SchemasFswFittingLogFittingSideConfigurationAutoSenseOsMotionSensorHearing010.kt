/*
 * Models one side's fitting-log configuration record for the motion sensor hearing feature, mapped
 * to JSON through the PascalCase serial names. The UUID and side fields are contextual, so
 * decoding needs serializers for them registered in the format's serializers module. Dispatcher
 * and motion sensor settings may be absent and then decode as null.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fitting side configuration for the AutoSense OS motion sensor hearing feature.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010(
  @SerialName(value = "FittingLogId")
  @Contextual
  val fittingLogId: UUID,

  @SerialName(value = "Side")
  @Contextual
  val side: ComponentsHearingDeviceSide010,

  @SerialName(value = "FeatureAvailable")
  val featureAvailable: ComponentsFswFeatureAvailable010,

  @SerialName(value = "SchemaId")
  val schemaId: SchemaId,

  @SerialName(value = "Dispatcher")
  val dispatcher: ComponentsDispatcher010? = null,

  @SerialName(value = "MotionSensorHearing")
  val motionSensorHearing: SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010MotionSensorHearing? = null
) {
  /**
   * Values: fswSlashFittingLogSlashFittingSideConfigurationSlashAutoSenseOsSlashMotionSensorHearingSlash0Period1Period0
   */
  @Serializable
  public enum class SchemaId(public val `value`: kotlin.String) {
    /**
     * The serial name governs the JSON text, while the constructor string is readable only through
     * value, so the two must match. With one constant, any other schema id fails to decode.
     */
    @SerialName(value = "Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/MotionSensorHearing/0.1.0")
    fswSlashFittingLogSlashFittingSideConfigurationSlashAutoSenseOsSlashMotionSensorHearingSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/MotionSensorHearing/0.1.0")
  }
}
