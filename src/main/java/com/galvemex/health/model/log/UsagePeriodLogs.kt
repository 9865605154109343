/*
 * Holds the usage-period wearing-time log; EMPTY starts it from HealthLog.empty() rather than
 * null.
 */
package com.galvemex.health.model.log

data class UsagePeriodLogs(
    val usageTime: HealthLog<WearingTime>?,
) {
    companion object {
        val EMPTY = UsagePeriodLogs(
            usageTime = HealthLog.empty(),
        )
    }
}
