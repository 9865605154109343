/*
 * Serializable age record holding the birth date as a raw string, an IsDefault flag and a Long
 * year.
 */
package com.galneren.galvemex.datalake.internal.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class Age(
    @SerialName("DateOfBirth") @JvmField public val dateOfBirth: String,
    @SerialName("IsDefault") @JvmField public val isDefault: Boolean,
    @SerialName("Year") @JvmField public val year: Long
)
