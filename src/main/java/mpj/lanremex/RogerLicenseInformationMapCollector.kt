/*
 * Turns each ServiceState signal into a fresh license lookup, rekeys the per-device result by side
 * and forwards it downstream.
 */
package mpj.lanremex

import devices.HearingDevice
import monitoring.MonitoringApi
import monitoring.RogerLicenseInfo2
import mpj.domain.msdk.services.common.ServiceState
import mpj.domain.msdk.common.Side
import mpj.domain.msdk.services.monitoring.RogerLicenseStatus
import mpj.msdkx.api.monitoring.getRogerLicenseInfoOrThrow
import kotlinx.coroutines.flow.FlowCollector

class RogerLicenseInformationMapCollector(
        private val collector: FlowCollector<Map<Side, RogerLicenseInfo2>>,
        private val api: MonitoringApi
) : FlowCollector<ServiceState> {

    // Keys the license info by side; devices without info get an empty entry.
    override suspend fun emit(value: ServiceState) {
        // For example, {leftDevice: info, rightDevice: null} becomes {LEFT: info, RIGHT:
        // UNKNOWN/UNKNOWN}; two devices on the same side collapse to one entry, the later one
        // winning, and a key that is not a HearingDevice throws ClassCastException.
        collector.emit(api.getRogerLicenseInfoOrThrow().mapKeys { (it.key as HearingDevice).side }.mapValues { it.value ?: RogerLicenseInfo2(RogerLicenseStatus.UNKNOWN, RogerLicenseStatus.UNKNOWN) })
    }
}
