/*
 * Pairs an Int sequence number with a nested boot-time object, both required since neither has a
 * default when decoding.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class UsagePeriodUnixTimeOfBootItem (

    @SerialName("UsagePeriodSequenceNumber")
    val usagePeriodSequenceNumber: Int,

    @SerialName("UsagePeriodUnixTimeOfBoot")
    val usagePeriodUnixTimeOfBoot: UsagePeriodUnixTimeOfBootItemUsagePeriodUnixTimeOfBoot

)
