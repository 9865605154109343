/*
 * Serializable holder for an optional string-keyed client map under the "Clients" field; null when
 * the field is missing.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommonRegistryClientUseCases(
    @SerialName(value = "Clients") @Contextual val clients: Map<String, DataLakeClient>? = null
)
