/*
 * Serializable data holder for an enabled flag, its default and an activation level, each bound to
 * a capitalized JSON key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object that lacks any of these keys still decodes.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010SpeechInLoudNoiseActivation(
  @SerialName("IsEnabled")
  public val isEnabled: Boolean? = null,
  @SerialName("IsEnabledDefault")
  public val isEnabledDefault: Boolean? = null,
  @SerialName("ActivationLevel")
  public val activationLevel: ComponentsFswFeatureStrength010? = null,
)
