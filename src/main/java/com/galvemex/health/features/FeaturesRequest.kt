/*
 * Bundles the product key and the versions needed to look up supported features.
 */
package com.galvemex.health.features

internal data class FeaturesRequest(
    val productKey: String,
    val productVersion: String,
    val baseProductVersion: String?,
)
