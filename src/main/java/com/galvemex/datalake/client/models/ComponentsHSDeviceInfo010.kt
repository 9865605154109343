/*
 * Holds a device's identification details, from OS and model to browser and phone or tablet flags,
 * and maps each PascalCase JSON key to a Kotlin property through kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only "Identified" is required, so decoding JSON that lacks it throws a serialization exception;
 * every other key may be absent and then defaults to null.
 */
@Serializable
data class ComponentsHSDeviceInfo010(
    @SerialName("Identified") val identified: Boolean,
    @SerialName("OsName") val osName: String? = null,
    @SerialName("OsVersion") val osVersion: String? = null,
    @SerialName("Type") val type: String? = null,
    @SerialName("Model") val model: String? = null,
    @SerialName("Manufacturer") val manufacturer: String? = null,
    @SerialName("MarketingName") val marketingName: String? = null,
    @SerialName("BrowserName") val browserName: String? = null,
    @SerialName("BrowserVersion") val browserVersion: String? = null,
    @SerialName("IsMobilePhone") val isMobilePhone: Boolean? = null,
    @SerialName("IsTablet") val isTablet: Boolean? = null,
    @SerialName("UriSchemeTel") val uriSchemeTel: Boolean? = null
)
