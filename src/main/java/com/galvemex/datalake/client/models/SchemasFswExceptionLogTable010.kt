package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fsw Exception Log Table data container.
 *
 * @param hearingDevice Hearing Device data.
 * @param exceptionLogTable Exception Log Table data.
 * @param readOutDateTime The date when the data was read out.
 * @param schemaId The schema identifier.
 * @param dispatcher The (optional) dispatcher data.
 * @param fittingLogContext The (optional) fitting log context.
 */
@Serializable
data class SchemasFswExceptionLogTable010 (

    @SerialName("HearingDevice")
    val hearingDevice: ComponentsFswHearingDevice010,

    @SerialName("ExceptionLogTable")
    val exceptionLogTable: ComponentsHearingDeviceExceptionLogTable010,

    @SerialName("ReadOutDateTime")
    @Contextual
    val readOutDateTime: OffsetDateTime,

    @SerialName("SchemaId")
    val schemaId: SchemasFswExceptionLogTable010.SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName("FittingLogContext")
    val fittingLogContext: ComponentsFswFittingLogContext010? = null
) {

    /**
     * The schema identifier.
     *
     * Values: fswSlashExceptionLogTableSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * The wire form comes from this SerialName, not from the constant name or the value
         * property, so both strings must stay identical. Since this is the only constant, decoding
         * a document whose SchemaId is any other string fails instead of producing a value.
         */
        @SerialName(value = "Fsw/ExceptionLogTable/0.1.0")
        fswSlashExceptionLogTableSlash0Period1Period0("Fsw/ExceptionLogTable/0.1.0");
    }
}
