package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Schema for HS monaural results using 4 tones with audiogram prediction.
 *
 * @param timestamp General timestamp information.
 * @param resultId Result id.
 * @param externalResultId External result ID.
 * @param device Device information.
 * @param levels Result levels.
 * @param schemaVersion Schema version of table item
 * @param schemaId Schema id
 * @param dispatcher Dispatcher information.
 * @param screener Screener identification.
 */
@Serializable
data class SchemasHSResultsMonaural4TonesWithAudiogramPrediction010(
  @SerialName("Timestamp")
  val timestamp: ComponentsHSTimestamp010,

  @Contextual
  @SerialName("ResultId")
  val resultId: UUID,

  @Contextual
  @SerialName("ExternalResultId")
  val externalResultId: UUID,

  @SerialName("Device")
  val device: ComponentsHSDeviceInfo010,

  @SerialName("Levels")
  val levels: ComponentsHSResultsMonaural4TonesAPMLevels010,

  @SerialName("SchemaVersion")
  val schemaVersion: String,

  @SerialName("SchemaId")
  val schemaId: SchemaId,

  @SerialName("Dispatcher")
  val dispatcher: ComponentsDispatcher010? = null,

  @SerialName("Screener")
  val screener: ComponentsHSScreenerIdentification010? = null,
) {

  /**
   * With a single constant, decoding accepts only this exact SchemaId string and fails on any
   * other, so this class parses no other schema version. The serializer reads the SerialName, not
   * value.
   */
  @Serializable
  enum class SchemaId(val value: String) {
    /**
     * This string must stay identical to value, since it alone is what appears in JSON.
     */
    @SerialName("HS/Results/Monaural4TonesWithAudiogramPrediction/0.1.0")
    hSSlashResultsSlashMonaural4TonesWithAudiogramPredictionSlash0Period1Period0("HS/Results/Monaural4TonesWithAudiogramPrediction/0.1.0")
  }
}
