/*
 * Models an anonymous report as a kotlinx-serializable record with two UUID identifiers, a fixed
 * schema tag and optional dispatcher and screener parts, mapped to capitalized JSON keys.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both UUID fields are contextual, so the Json instance needs a UUID serializer in its module.
 * Dispatcher and screener default to null, so those keys may be missing.
 */
@Serializable
data class SchemasHSReportAnonymous010(

    @SerialName(value = "ResultId")
    @Contextual
    val resultId: UUID,

    @SerialName(value = "ExternalResultId")
    @Contextual
    val externalResultId: UUID,

    @SerialName(value = "SchemaId")
    val schemaId: SchemasHSReportAnonymous010.SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "Screener")
    val screener: ComponentsHSScreenerIdentification010? = null

) {
    /**
     *
     *
     * Values: hSSlashReportAnonymousSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {

        /**
         * This name is what appears in JSON. Decoding any other SchemaId string fails.
         */
        @SerialName(value = "HS/ReportAnonymous/0.1.0")
        hSSlashReportAnonymousSlash0Period1Period0("HS/ReportAnonymous/0.1.0");

    }
}
