/*
 * Holds one report result as a kotlinx-serializable record, with its IDs, a pseudonymized email
 * and a fixed schema tag; dispatcher and screener data are optional and default to null.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

 data class SchemasHSReport010(

    @Contextual @SerialName(value = "ResultId") val resultId: UUID,

    @Contextual @SerialName(value = "ExternalResultId") val externalResultId: UUID,

    @SerialName(value = "PseudonymizedEmail") val pseudonymizedEmail: String,

    @SerialName(value = "SchemaId") val schemaId: SchemaId,

    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "Screener") val screener: ComponentsHSScreenerIdentification010? = null
) {

    @Serializable

     enum class SchemaId(val value: String) {

        @SerialName(value = "HS/Report/0.1.0") hSSlashReportSlash0Period1Period0("HS/Report/0.1.0");

    }

}
