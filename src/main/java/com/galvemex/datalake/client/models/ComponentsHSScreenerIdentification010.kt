package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Identification information for the screener.
 *
 * @property screenerConfigurationId The id of the screener configuration.
 * @property key The screener key.
 * @property kioskModeEnabled Whether kiosk mode is enabled.
 * @property companyName The company name.
 * @property country The country.
 * @property accountUid The account uid.
 */
@Serializable
data class ComponentsHSScreenerIdentification010(
    @Contextual
    @SerialName("ScreenerConfigurationId")
    val screenerConfigurationId: UUID,

    @SerialName("Key")
    val key: String,

    @SerialName("KioskModeEnabled")
    val kioskModeEnabled: Boolean,

    @SerialName("CompanyName")
    val companyName: String? = null,

    @SerialName("Country")
    val country: String? = null,

    @SerialName("AccountUid")
    val accountUid: String? = null
)
