/*
 * Holds an optional dB HL value, read from and written to the "DbHL" key.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DbHLValue(

    /**
     * Value in dB HL
     */
    @SerialName("DbHL")
    @Contextual
    val dbHL : BigDecimal? = null,
)
