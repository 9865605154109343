/*
 * Carries an optional log-event list serialized under the key "Pegasi/LogEvent/0.1.0"; a missing
 * key decodes to null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class TriggerBatchPegasiFittingSoftwareLogEvent(
    @SerialName("Pegasi/LogEvent/0.1.0")
    public val pegasiLogEvent010: kotlin.collections.List<SchemasPegasiLogEvent010>? = null,
)
