/*
 * Builds a health statistics response for a date range from per-device usage, streaming and
 * ambient time read through the SDK's health gateway. The sealed base class holds the shared flow
 * in execute, while Average and Total only choose which gateway functions supply the three maps.
 * Usage time is always fetched and passed through the zero-value helper, and its device keys then
 * bound the streaming and ambient maps. Streaming and ambient times are fetched only when the
 * synced-series snapshot reports their metric, and are otherwise null in the response.
 */
package app.domain.health

import app.usage.DeviceInfo
import app.usage.HealthDataStore as HealthGateway
import app.usage.UsageTimes.AmbientTime2 as AmbientTime
import app.usage.UsageTimes.StreamingTime
import app.usage.UsageTimes.UsageTime
import sdk.HealthSdk
import kotlinx.coroutines.flow.first
import mpj.domain.interactor.Interactor
import mpj.msdkx.api.health.getAverageAmbientTimeStatisticsOrThrow
import mpj.msdkx.api.health.getAverageStreamingTimeOrThrow
import mpj.msdkx.api.health.getAverageUsageTimeStatisticsOrThrow
import mpj.msdkx.api.health.getTotalAmbientTimeStatisticsOrThrow
import mpj.msdkx.api.health.getTotalStreamingTimeOrThrow
import mpj.msdkx.api.health.getTotalUsageTimeStatisticsOrThrow
import mpj.msdkx.api.health.hasAmbientTimeMetric
import mpj.msdkx.api.health.hasStreamingTimeRecordsMetric
import mpj.observablex.asFlow

sealed class GetHealthStatistics(
    private val sdk: HealthSdk,
    private val zeroValueHelper: ZeroValueHelper,
    private val getUsageTime: suspend (HealthGateway, Long, Long) -> Map<DeviceInfo, UsageTime>,
    private val getStreamingTime: suspend (HealthGateway, Long, Long) -> Map<DeviceInfo, StreamingTime>,
    private val getAmbientTime: suspend (HealthGateway, Long, Long) -> Map<DeviceInfo, AmbientTime>,
) : Interactor<GetHealthStatisticsRequest, GetHealthStatisticsResponse>() {

    override suspend fun execute(request: GetHealthStatisticsRequest): GetHealthStatisticsResponse {
        // Only the first emitted value of the synced-series observable is taken, so metric
        // availability is a one-time snapshot for each call.
        val metrics = sdk.healthGateway.observeSyncedSeries().asFlow().first()
        val usageTimeStatistics = zeroValueHelper.fillUsagePerDevice(
            getUsageTime(sdk.healthGateway, request.startDate, request.endDate)
        )

        // Ambient and streaming statistics are limited to the devices that have usage time
        val usageDevices = usageTimeStatistics.keys

        // The key filter drops any device missing from the usage map; for example, ambient entries
        // for devices A and C with usage keys {A, B} keep only A.
        val ambientTimes = if (metrics.hasAmbientTimeMetric()) {
            val allAmbientTimeStatistics = getAmbientTime(sdk.healthGateway, request.startDate, request.endDate)
            val ambientTimeStatistics = allAmbientTimeStatistics.filterKeys { it in usageDevices }
            ambientTimeStatistics.statisticsMapToAmbientTimeData()
        } else null

        // Uses the same gating and device filter as ambient time, keyed on the streaming-time
        // records metric.
        val streamingTimes = if (metrics.hasStreamingTimeRecordsMetric()) {
            val allStreamingTimeStatistics = getStreamingTime(sdk.healthGateway, request.startDate, request.endDate)
            val streamingTimeStatistics = allStreamingTimeStatistics.filterKeys { it in usageDevices }
            streamingTimeStatistics.toStreamingTimeData()
        } else null

        val usageTimes = usageTimeStatistics.toUsageTimeData()

        return GetHealthStatisticsResponse(ambientTimes, streamingTimes, usageTimes)
    }

    class Average(sdk: HealthSdk, zeroValueHelper: ZeroValueHelper) : GetHealthStatistics(
        sdk,
        zeroValueHelper,
        HealthGateway::getAverageUsageTimeStatisticsOrThrow,
        HealthGateway::getAverageStreamingTimeOrThrow,
        HealthGateway::getAverageAmbientTimeStatisticsOrThrow,
    )

    class Total(sdk: HealthSdk, zeroValueHelper: ZeroValueHelper) : GetHealthStatistics(
        sdk,
        zeroValueHelper,
        HealthGateway::getTotalUsageTimeStatisticsOrThrow,
        HealthGateway::getTotalStreamingTimeOrThrow,
        HealthGateway::getTotalAmbientTimeStatisticsOrThrow,
    )
}
