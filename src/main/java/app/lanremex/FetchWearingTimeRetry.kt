package app.lanremex

import monitoring.WearingTimeInfo
import devices.HearingDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

/**
 * Waits one second, then tells whether to retry, which is while [attempt] is below 3.
 */
internal suspend fun FlowCollector<Map<HearingDevice, WearingTimeInfo>>.fetchWearingTimeRetry(
    cause: Throwable,
    attempt: Long,
): Boolean {
    val shouldRetry = attempt < 3L
    // The delay runs even on the last attempt, so giving up also waits one second. Attempts 0, 1
    // and 2 retry.
    delay(1.seconds)
    return shouldRetry
}
