/*
 * Carries an optional UI-payload list serialized under the key "Pegasi/UiPayload/0.1.0"; a missing
 * key decodes to null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class TriggerBatchPegasiFittingSoftwareUiPayload(
    @SerialName("Pegasi/UiPayload/0.1.0")
    public val pegasiUiPayload010: kotlin.collections.List<SchemasPegasiUiPayload010>? = null,
)
