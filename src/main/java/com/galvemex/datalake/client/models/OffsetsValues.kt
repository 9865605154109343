/*
 * Holds six optional integer offsets that kotlinx.serialization maps to and from JSON, each under
 * its capitalized key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object missing any key still decodes.
 */
@Serializable
public data class OffsetsValues(
  @SerialName("ExternalNoiseOffset")
  public val externalNoiseOffset: Int? = null,
  @SerialName("IsoPhoneCurveOffset")
  public val isoPhoneCurveOffset: Int? = null,
  @SerialName("MaxSplOffset")
  public val maxSplOffset: Int? = null,
  @SerialName("PhonesOffset")
  public val phonesOffset: Int? = null,
  @SerialName("SystemOffset")
  public val systemOffset: Int? = null,
  @SerialName("VolumeOffset")
  public val volumeOffset: Int? = null
)
