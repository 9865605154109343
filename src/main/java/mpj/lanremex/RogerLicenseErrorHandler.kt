/*
 * Supplies a fallback for a failed Map<Side, RogerLicenseInfo2> flow: a single map with LEFT and
 * RIGHT both holding UNKNOWN for each status, in the shape of the action Flow.catch takes.
 */
package mpj.lanremex

import monitoring.RogerLicenseInfo2
import mpj.domain.msdk.common.Side
import mpj.domain.msdk.services.monitoring.RogerLicenseStatus
import kotlinx.coroutines.flow.FlowCollector

class RogerLicenseErrorHandler : suspend (FlowCollector<Map<Side, RogerLicenseInfo2>>, Throwable) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Map<Side, RogerLicenseInfo2>>, e: Throwable) {
        // The same map is emitted whatever the Throwable is, so downstream collectors get this
        // fixed value in place of the exception.
        collector.emit(mapOf(
                Side.LEFT to RogerLicenseInfo2(RogerLicenseStatus.UNKNOWN, RogerLicenseStatus.UNKNOWN),
                Side.RIGHT to RogerLicenseInfo2(RogerLicenseStatus.UNKNOWN, RogerLicenseStatus.UNKNOWN)
        ))
    }
}
