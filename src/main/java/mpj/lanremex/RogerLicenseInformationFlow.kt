/*
 * Builds a cold flow of per-side license info: each collection subscribes to the ServiceState
 * source, and every state triggers a MonitoringApi query.
 */
package mpj.lanremex

import monitoring.MonitoringApi
import monitoring.RogerLicenseInfo2
import mpj.domain.msdk.services.common.ServiceState
import mpj.domain.msdk.common.Side
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RogerLicenseInformationFlow(
        private val source: Flow<ServiceState>,
        private val api: MonitoringApi
) : Flow<Map<Side, RogerLicenseInfo2>> {

    override suspend fun collect(collector: FlowCollector<Map<Side, RogerLicenseInfo2>>) {
        // Each collection gets its own map collector and suspends until the source completes.
        source.collect(RogerLicenseInformationMapCollector(collector, api))
    }
}
