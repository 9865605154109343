package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing schema key decodes to null, distinct from an empty list.
 */
@Serializable
data class UseCasePegasiScenarioPegasiUserInterfacePayloads(
  @SerialName(value = "Pegasi/UiPayload/0.1.0")
  /** The messages for the `Pegasi/UiPayload/0.1.0` schema in this scenario. */
  val pegasiUiPayload010: List<SchemasPegasiUiPayload010>? = null,
)
