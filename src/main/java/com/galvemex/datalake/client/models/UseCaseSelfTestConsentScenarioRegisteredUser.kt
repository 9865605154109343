package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are versioned schema names; an absent key decodes to null, unlike an empty list.
 */
@Serializable
data class UseCaseSelfTestConsentScenarioRegisteredUser(
  @SerialName(value = "PiiTest/0.1.0")
  /** The messages for the `PiiTest/0.1.0` schema in this scenario. */
  val piiTest010: List<SchemasPiiTest010>? = null,
  @SerialName(value = "Dispatcher/SelfTest/0.1.1")
  /** The messages for the `Dispatcher/SelfTest/0.1.1` schema in this scenario. */
  val dispatcherSelfTest011: List<SchemasDispatcherSelfTest011>? = null,
)
