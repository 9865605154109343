/*
 * Wraps an optional "Clients" map of string keys to DataLakeClient values, serialized through a
 * contextual serializer.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClientLibraryUseCases (
    @SerialName("Clients")
    @Contextual
    val clients: Map<String, DataLakeClient>? = null
)
