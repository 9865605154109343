/*
 * Holds a single boot timestamp plus seqNumber, which defaults to -1 when omitted.
 */
package com.galvemex.health.model.device

data class HCUsagePeriodsTimeOfBoot @JvmOverloads constructor(
    val unixTimeOfBoot: Long,
    val seqNumber: Int = -1
)
