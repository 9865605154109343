/*
 * Defines the serializable record for one exception-log blob table read from a hearing device,
 * mapping JSON keys to Kotlin properties. The `@Contextual` fields need serializers registered in
 * the `SerializersModule` that is used.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and FittingLogContext default to null, so their keys may be absent when decoding; all
 * other keys are required.
 */
@Serializable
public data class SchemasFswExceptionLogBlobTable020(
    @SerialName(value = "HearingDevice")
    val hearingDevice: ComponentsFswHearingDevice010,
    @SerialName(value = "Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "ExceptionLogBlobTable")
    val exceptionLogBlobTable: ComponentsHearingDeviceExceptionLogBlobTable010,
    @SerialName(value = "ReadOutDateTime")
    @Contextual
    val readOutDateTime: OffsetDateTime,
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "FittingLogContext")
    val fittingLogContext: ComponentsFswFittingLogContext010? = null,
) {

    /**
     * Values: fswSlashExceptionLogBlobTableSlash0Period2Period0
     *
     * @property value The string value of the enum.
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: kotlin.String,
    ) {
        /**
         * Decoding accepts only this exact schema string, and any other SchemaId value makes
         * deserialization fail.
         */
        @SerialName(value = "Fsw/ExceptionLogBlobTable/0.2.0")
        fswSlashExceptionLogBlobTableSlash0Period2Period0("Fsw/ExceptionLogBlobTable/0.2.0"),
        ;
    }
}
