/*
 * Carries two required integer temperature readings, which kotlinx.serialization maps from the
 * keys TemperatureBte and TemperatureIte.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
public data class HeartRateMeasurementsTemperatureItemHeartRateMeasurementsTemperature(
  @SerialName("TemperatureBte")
  public val temperatureBte: Int,
  @SerialName("TemperatureIte")
  public val temperatureIte: Int,
)
