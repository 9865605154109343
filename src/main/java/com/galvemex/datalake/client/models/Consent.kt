/*
 * Serializes a consent's name, integer version and key, and UUID id under capitalized JSON keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class Consent(
    @SerialName("Name")
    val name: String,
    @SerialName("Version")
    val version: Int,
    @SerialName("Key")
    val key: Int,
    @SerialName("Id")
    @Contextual
    val id: UUID
)
