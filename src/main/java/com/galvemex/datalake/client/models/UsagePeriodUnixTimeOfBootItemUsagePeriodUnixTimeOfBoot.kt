/*
 * Maps a JSON object with one required number, UnixTimeOfBoot, which is read into a Long.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsagePeriodUnixTimeOfBootItemUsagePeriodUnixTimeOfBoot(
    @SerialName(value = "UnixTimeOfBoot")
    val unixTimeOfBoot: Long
)
