/*
 * Outcome of reading streaming time: the per-source counts on success, or a describable error.
 */
package app.usage

import devices.Describable

sealed interface StreamingTimeResult {
	data class Success(val streamingTime: UsageTimes.StreamingTime): StreamingTimeResult
	data class Failure(val error: Describable): StreamingTimeResult
}
