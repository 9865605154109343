/*
 * Serializable flag saying whether a feature is available, stored under the key "Available" rather
 * than the Kotlin property name.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswFeatureAvailable010(
  @SerialName("Available")
  val available: Boolean
)
