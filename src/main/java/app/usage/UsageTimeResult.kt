package app.usage

import devices.Describable

/**
 * The usage time statistic of one device, or the error that kept it from being read.
 */
sealed interface UsageTimeResult {
	data class Success(val usageTime: UsageTimes.UsageTime): UsageTimeResult
	data class Failure(val error: Describable): UsageTimeResult
}
