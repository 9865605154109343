/*
 * Describes one adaptive-microphone-behaviour record for a streaming program on one side of a
 * fitting log, serialized with kotlinx.serialization; the schema ID enum nested inside marks which
 * record version it is.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010(
    @SerialName(value = "FittingLogId")
    @Contextual
    val fittingLogId: java.util.UUID,
    @SerialName(value = "Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FittingProgramInstance")
    val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName(value = "FeatureAvailable")
    val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName(value = "SchemaId")
  val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
  val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "AdaptiveMicrophoneBehavior")
  val adaptiveMicrophoneBehavior: SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010AdaptiveMicrophoneBehavior? = null
) {

  /**
  * Values: fswSlashFittingLogSlashFittingSideConfigurationProgramSlashStreamingProgramSlashAdaptiveMicrophoneBehaviorSlash0Period1Period0
  */
  @Serializable
  enum class SchemaId(val value: kotlin.String) {
    /**
     * This is the only constant, so decoding any other SchemaId string throws. The value property
     * holds the same text for use in code.
     */
    @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/AdaptiveMicrophoneBehavior/0.1.0")
    fswSlashFittingLogSlashFittingSideConfigurationProgramSlashStreamingProgramSlashAdaptiveMicrophoneBehaviorSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/AdaptiveMicrophoneBehavior/0.1.0");
  }
}
