package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A full information about tinnitus balance settings
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010TinnitusBalance(

    @SerialName(value = "MostTroublesomeFrequency")
    val mostTroublesomeFrequency: @Contextual java.math.BigDecimal? = null,

    @SerialName(value = "MostTroublesomeLevel")
    val mostTroublesomeLevel: @Contextual java.math.BigDecimal? = null,

    @SerialName(value = "BalanceShape")
    val balanceShape: String? = null,

    @SerialName(value = "BalanceShapeDefault")
    val balanceShapeDefault: String? = null
)
