/*
 * Describes one exception log record as a kotlinx.serialization data class whose JSON keys come
 * from the SerialName annotations, not the property names. The UUID, OffsetDateTime and BigDecimal
 * fields are Contextual, so the Json instance needs serializers for them in its module.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and FittingLogContext default to null, so they may be missing when decoding; with
 * default Json settings, a null left at its default is omitted on encoding.
 */
@Serializable
data class SchemasFswFswExceptionLog020(
    @Contextual
    @SerialName(value = "ApplicationRunId")
    val applicationRunId: UUID,
    @SerialName(value = "ApplicationEnvironment")
    val applicationEnvironment: ComponentsFswApplicationEnvironment020,
    @SerialName(value = "SystemInfo")
    val systemInfo: ComponentsFswSystemInfo020,
    @Contextual
    @SerialName(value = "Timestamp")
    val timestamp: OffsetDateTime,
    @SerialName(value = "Type")
    val type: String,
    @SerialName(value = "FullExceptionString")
    val fullExceptionString: String,
    @SerialName(value = "StackTrace")
    val stackTrace: String,
    @SerialName(value = "Message")
    val message: String,
    @Contextual
    @SerialName(value = "MemoryUsedMb")
    val memoryUsedMb: BigDecimal,
    @SerialName(value = "SchemaId")
    val schemaId: SchemasFswFswExceptionLog020.SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "FittingLogContext")
    val fittingLogContext: ComponentsFswFittingLogContext010? = null
) {
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * The only constant, so decoding accepts just this schema identifier and rejects any
         * other.
         */
        @SerialName(value = "Fsw/FswExceptionLog/0.2.0")
        fswSlashFswExceptionLogSlash0Period2Period0("Fsw/FswExceptionLog/0.2.0"),
    }
}
