package com.galneren.galvemex.datalake.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Public form of the end user's age; keys as in the internal Age.
 */
@Serializable
class Age(
    @SerialName("DateOfBirth") val dateOfBirth: String,
    @SerialName("IsDefault") val isDefault: Boolean,
    @SerialName("Year") val year: Long
)
