/*
 * Holds two optional lists of self-test records that kotlinx.serialization reads from JSON keys
 * naming a schema and its version.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists default to null, so a JSON object that lacks either key still decodes.
 */
@Serializable
data class TriggerBatchSelfTestConsentMobileNepheleSelfTest @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class) constructor(
    @SerialName("PiiTest/0.1.0")
    val piiTest010: List<SchemasPiiTest010>? = null,
    @SerialName("Dispatcher/SelfTest/0.1.1")
    val dispatcherSelfTest011: List<SchemasDispatcherSelfTest011>? = null,
)
