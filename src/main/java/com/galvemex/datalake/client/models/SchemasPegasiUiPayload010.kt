/*
 * Serializable model pairing a list of SnowplowPayload entries with a fixed schema id and an
 * optional dispatcher.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasPegasiUiPayload010(
    @SerialName("Payloads")
    val payloads: List<SnowplowPayload>,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
) {
    @Serializable
    public enum class SchemaId(public val value: String) {
        /**
         * This is the only enum constant, so any other SchemaId string fails decoding.
         */
        @SerialName("Pegasi/UiPayload/0.1.0")
        `pegasiSlashUiPayloadSlash0Period1Period0`("Pegasi/UiPayload/0.1.0"),
    }
}
