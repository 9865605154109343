package mpj.lanremex

import monitoring.RogerLicenseInfo2
import mpj.domain.msdk.common.Side
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RogerLicenseRetryFunction : suspend (FlowCollector<Map<Side, RogerLicenseInfo2>>, Throwable, Long) -> Boolean {

    // Waits one second, then retries while fewer than three attempts were made.
    override suspend fun invoke(collector: FlowCollector<Map<Side, RogerLicenseInfo2>>, e: Throwable, attempts: Long): Boolean {
        // Decided before the pause: attempts 0, 1 and 2 retry and 3 stops, yet the one-second wait
        // runs either way.
        val isSmallerThan3 = attempts < 3
        delay(1.seconds)
        return isSmallerThan3
    }
}
