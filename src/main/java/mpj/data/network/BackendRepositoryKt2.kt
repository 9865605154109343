/*
 * Converts asset responses into domain ImageData, turning each RGB hex color into an opaque ARGB
 * value; the annotation sets the JVM class name to BackendRepositoryKt.
 */
@file:JvmName("BackendRepositoryKt")

package mpj.data.network

import mpj.backend.api.GetAssetsResponse
import mpj.domain.customization.ImageData

// Parses an RGB hex string into a fully opaque ARGB color value.
fun parseHexColor(hex: String): Long {
    // For example "1A2B3C" parses to 0x1A2B3C, and the OR sets the alpha byte to give 0xFF1A2B3C.
    // Input that is not hex throws NumberFormatException.
    return hex.toLong(radix = 16) or 0xFF000000
}

/**
 * A null list gives an empty result, and images are ordered by their custom value.
 */
fun List<GetAssetsResponse>?.toDomainImages(): List<ImageData> {
    return this
        .orEmpty()
        .sortedBy { it.custom }
        .map { imageResponse ->
            ImageData(
                colorArgb = parseHexColor(imageResponse.color),
                uri = imageResponse.imageUri,
                custom = imageResponse.custom,
            )
        }
}
