/*
 * Holds one record whose properties map to capitalized wire names through kotlinx.serialization,
 * with two nested enums limiting Enum and SchemaId to fixed strings. Every property except
 * Dispatcher lacks a default, so decoding fails when any of them is absent.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * UUID, OffsetDateTime and BigDecimal are marked Contextual, so each needs a serializer registered
 * in the serializers module in use, or encoding and decoding fail.
 */
@Serializable
data class SchemasDispatcherSelfTest011(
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
    val `data`: com.galvemex.datalake.client.models.DataClass,
    @SerialName("ArrayOfData")
    val arrayOfData: List<DataClass>,
    @SerialName("Email")
    val email: String,
    @SerialName("OpenDictionary")
    val openDictionary: Map<String, String>,
    @SerialName("Enum")
    val `enum`: Enum,
    @SerialName("NewTextProperty")
    val newTextProperty: String,
    @SerialName("NewNumberProperty")
    val newNumberProperty: Int,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null
) {

    /**
     * SerialName on each constant fixes its encoded text, and value repeats that text for use in
     * code.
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
     * With one constant, only Dispatcher/SelfTest/0.1.1 decodes into SchemaId, and any other
     * string is rejected.
     */
    @Serializable
    enum class SchemaId(val value: String) {

        @SerialName("Dispatcher/SelfTest/0.1.1")
        dispatcherSlashSelfTestSlash0Period1Period1("Dispatcher/SelfTest/0.1.1")
    }
}
