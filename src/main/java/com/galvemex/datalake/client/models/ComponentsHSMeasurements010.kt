/*
 * Serializable record that pairs required Phones and System entries with optional Both, Left and
 * Right measurements under capitalized JSON keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without Phones or System, while missing Both, Left or Right keys fall back to
 * null.
 */
@Serializable
data class ComponentsHSMeasurements010(

  @SerialName("Phones")
  val phones: Phones1,

  @SerialName("System")
  val system: DetectedSystem1,

  @SerialName("Both")
  val both: Measurement1? = null,

  @SerialName("Left")
  val left: Measurement1? = null,

  @SerialName("Right")
  val right: Measurement1? = null

)
