/*
 * Pairs schema registry and dispatcher version strings, serialized under their property names.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
data class VersionInfoResponse(
    val schemaRegistryVersion: String,
    val dispatcherVersion: String,
)
