/*
 * Holds a phone's operating system, model and operating system version as required strings, read
 * and written under capitalized JSON keys by kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsMobileSdkPhoneContext010(
    @SerialName("PhoneOperatingSystem")
    val phoneOperatingSystem: String,
    @SerialName("PhoneModel")
    val phoneModel: String,
    @SerialName("PhoneOperatingSystemVersion")
    val phoneOperatingSystemVersion: String
)
