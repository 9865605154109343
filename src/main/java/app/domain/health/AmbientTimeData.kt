/*
 * Pairs left and right ambient-time statistics; either side may be null.
 */
package app.domain.health

import app.usage.UsageTimes.AmbientTime2

data class AmbientTimeData(
    val leftStatistics: AmbientTime2?,
    val rightStatistics: AmbientTime2?,
)
