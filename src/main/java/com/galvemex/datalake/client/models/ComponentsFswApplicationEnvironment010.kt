/*
 * Holds an application environment record as a kotlinx.serialization model, mapping PascalCase
 * serialized keys onto Kotlin properties; the nested RunningMode enum limits the running mode to
 * two values.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The eight properties without defaults must be present when decoding, or it fails; the three
 * version fields default to null and may be omitted.
 */
@Serializable
data class ComponentsFswApplicationEnvironment010(
    @SerialName("Country")
    val country: String,
    @SerialName("Language")
    val language: String,
    @SerialName("Application")
    val application: String,
    @SerialName("ApplicationVersion")
    val applicationVersion: String,
    @SerialName("ApplicationRevision")
    val applicationRevision: String,
    @SerialName("AppBrand")
    val appBrand: String,
    @SerialName("Distributor")
    val distributor: String,
    @SerialName("RunningMode")
    val runningMode: RunningMode,
    @SerialName("NoahVersion")
    val noahVersion: String? = null,
    @SerialName("ProductCatalogVersion")
    val productCatalogVersion: String? = null,
    @SerialName("MediaAndSoundVersion")
    val mediaAndSoundVersion: String? = null,
) {
    @Serializable
    enum class RunningMode(val value: String) {
        /**
         * The SerialName, not the lowercase constant name, is what gets encoded, so standalone is
         * written as "Standalone"; value carries the same text.
         */
        @SerialName("Standalone")
        standalone("Standalone"),

        @SerialName("Noah")
        noah("Noah"),
    }
}
