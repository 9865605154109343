/*
 * Maps a JSON object with five capitalized keys onto typed properties, each holding another
 * serializable component model.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the five keys is missing or null.
 */
@Serializable
public data class Results1(
  @SerialName(value = "Hearing")
  public val hearing: ComponentsHSHearing010,
  @SerialName(value = "HearingLossPrediction")
  public val hearingLossPrediction: ComponentsHSHearingLossPrediction010,
  @SerialName(value = "Offsets")
  public val offsets: ComponentsHSOffsets010,
  @SerialName(value = "QuestionResults")
  public val questionResults: ComponentsHSQuestionResults010,
  @SerialName(value = "ToneResults")
  public val toneResults: ComponentsHSToneResults010
)
