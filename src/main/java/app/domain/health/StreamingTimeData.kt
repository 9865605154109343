/*
 * Pairs optional left-side and right-side StreamingTime values, either of which may be absent.
 */
package app.domain.health

import app.usage.UsageTimes.StreamingTime

data class StreamingTimeData(
    val leftStatistics: StreamingTime?,
    val rightStatistics: StreamingTime?,
)
