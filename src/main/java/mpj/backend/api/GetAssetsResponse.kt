/*
 * Holds one asset as kotlinx.serialization maps it; the JSON key fullPath fills imageUri, and
 * every other key matches its property name.
 */
package mpj.backend.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present when decoding.
 */
@Serializable
data class GetAssetsResponse(
    @SerialName("fullPath")
    val imageUri: String,
    val brand: String,
    val client: String,
    val type: String,
    val family: String,
    val side: String,
    val color: String,
    val size: String,
    val custom: String,
)
