/*
 * Holds one self-test record for kotlinx.serialization, mapping each property to a capitalized
 * JSON key through its SerialName. UUID, OffsetDateTime and BigDecimal are Contextual, so the Json
 * instance must have serializers for them registered, or encoding and decoding fail.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only dispatcher has a default, so a missing Dispatcher key decodes as null, while any other
 * missing key fails decoding.
 */
@Serializable
data class SchemasDispatcherSelfTest010(
    @SerialName("Id")
    @Contextual
    val id: UUID,

    @SerialName("Timestamp")
    @Contextual
    val timestamp: OffsetDateTime,

    @SerialName("Duration")
    val duration: String,

    @SerialName("Boolean")
    val boolean: Boolean,

    @SerialName("NumberInteger")
    val numberInteger: Int,

    @SerialName("NumberLong")
    val numberLong: Long,

    @SerialName("NumberFloat")
    val numberFloat: Float,

    @SerialName("NumberDouble")
    val numberDouble: Double,

    @SerialName("NumberDecimal")
    @Contextual
    val numberDecimal: BigDecimal,

    @SerialName("Data")
    val data: DataClass,

    @SerialName("ArrayOfData")
    val arrayOfData: List<DataClass>,

    @SerialName("Email")
    val email: String,

    @SerialName("OpenDictionary")
    val openDictionary: Map<String, String>,

    @SerialName("Enum")
    val enum: Enum,

    @SerialName("SchemaId")
    val schemaId: SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null
) {
    /**
     * Constants use their SerialName as the JSON text, so valueB is written as "ValueB" and read
     * back from it.
     */
    @Serializable
    enum class Enum(val value: String) {
        @SerialName("ValueA")
        valueA("ValueA"),
        @SerialName("ValueB")
        valueB("ValueB"),
        @SerialName("ValueC")
        valueC("ValueC")
    }

    /**
     * With a single constant, decoding accepts only its exact serial name and rejects any other
     * SchemaId string.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        @SerialName("Dispatcher/SelfTest/0.1.0")
        dispatcherSlashSelfTestSlash0Period1Period0("Dispatcher/SelfTest/0.1.0")
    }
}
