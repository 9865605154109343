package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One energy expenditure interval.
 */
@Serializable
public data class IntervalLoggingEnergyExpenditureItem(
    @SerialName("IntervalLoggingSequenceNumber")
    val intervalLoggingSequenceNumber: Int,
    @SerialName("IntervalLoggingEnergyExpenditure")
    val intervalLoggingEnergyExpenditure: IntervalLoggingEnergyExpenditureItemIntervalLoggingEnergyExpenditure,
)
