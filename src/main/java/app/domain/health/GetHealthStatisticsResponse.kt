/*
 * Bundles ambient, streaming and usage time results, where only usage time is non-null.
 */
package app.domain.health

data class GetHealthStatisticsResponse(
    val ambientTime: AmbientTimeData?,
    val streamingTime: StreamingTimeData?,
    val usageTime: UsageTimeData,
)
