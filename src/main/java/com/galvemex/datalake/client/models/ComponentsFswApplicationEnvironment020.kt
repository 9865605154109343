package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Environmental and version data of the FS app and environment
 *
 * @param applicationVersion Version of the application
 * @param noahVersion Version of the Noah software
 * @param productCatalogVersion Version of the product catalog
 * @param mediaVersion Version of the media
 * @param soundVersion Version of the sound
 */
@Serializable
data class ComponentsFswApplicationEnvironment020 (

    /** Country/market the app is used in */
    @SerialName(value = "Country")
    val country: kotlin.String,

    /** Application language */
    @SerialName(value = "Language")
    val language: kotlin.String,

    /** Application name */
    @SerialName(value = "Application")
    val application: kotlin.String,

    /** Version of the application */
    @SerialName(value = "ApplicationVersion")
    val applicationVersion: kotlin.String,

    /** Revision of the app */
    @SerialName(value = "ApplicationRevision")
    val applicationRevision: kotlin.String,

    /** Brand of the app */
    @SerialName(value = "AppBrand")
    val appBrand: kotlin.String,

    /** Distributor of the app */
    @SerialName(value = "Distributor")
    val distributor: kotlin.String,

    @SerialName(value = "RunningMode")
    val runningMode: RunningMode,

    /** Version of the Noah software */
    @SerialName(value = "NoahVersion")
    val noahVersion: kotlin.String? = null,

    /** Version of the product catalog */
    @SerialName(value = "ProductCatalogVersion")
    val productCatalogVersion: kotlin.String? = null,

    /** Version of the media */
    @SerialName(value = "MediaVersion")
    val mediaVersion: kotlin.String? = null,

    /** Version of the sound */
    @SerialName(value = "SoundVersion")
    val soundVersion: kotlin.String? = null

) {

    /**
     * Operating mode of the app.
     *
     * Values: standalone,noah
     */
    @Serializable
    enum class RunningMode(val value: kotlin.String){

        /**
         * The SerialName, not the constant name, is what JSON carries, so constants can be renamed
         * freely but these strings cannot change without breaking the data format. Matching is
         * case-sensitive, and RunningMode has no default, so an unrecognised string fails
         * decoding.
         */
        @SerialName(value = "Standalone") standalone("Standalone"),
        /**
         * The value string repeats the SerialName by hand; keep both identical so code reading
         * value sees the same text that is serialized.
         */
        @SerialName(value = "Noah") noah("Noah");
    }
}
