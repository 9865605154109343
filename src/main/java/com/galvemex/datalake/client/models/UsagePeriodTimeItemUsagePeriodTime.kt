/*
 * Holds three required Long values, boot cycle id, start time and duration, each decoded from its
 * PascalCase serialized key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class UsagePeriodTimeItemUsagePeriodTime (

    @SerialName("BootCycleId")
    val bootCycleId: Long,

    @SerialName("StartTime")
    val startTime: Long,

    @SerialName("Duration")
    val duration: Long

)
