package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Generic component for parameters that can be enabled or disabled.
 */
@Serializable
data class ComponentsFswFeatureAvailableEnabled010(
  @SerialName("Available")
  val available: Boolean,

  /**
   * The parameter status (enabled or disabled).
   */
  @SerialName("Enabled")
  val enabled: Boolean,

  /**
   * The feature is enabled by default or not.
   */
  @SerialName("EnabledIsDefault")
  val enabledIsDefault: Boolean? = null,
)
